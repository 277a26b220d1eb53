/*
 * Draws one of five screen bodies through a single two-argument function object; the branch is
 * picked by caseId, which each of the five constructors sets to a fixed value. The nine fields are
 * shared slots whose meaning depends on the constructor used. invoke casts each slot back to the
 * type that constructor stored, so the same field can hold a navigator in one branch and a view
 * model in another. Cases 0 and 3 show a top bar above a list, loading or error view chosen from a
 * state holder. Cases 1 and 2 show a search top bar above content chosen from paging refresh state
 * and the query text. The last case builds three sheet actions and hands them, with two item
 * lists, to b_2.h.
 */
package app.media.ui

import app.common.action.ActionLambda
import app.common.event.GenreTopBarLambda
import app.common.event.ScreenViewLambda
import app.common.loading.LoadingViewKt
import app.compose.helper.ComposerHelpers
import app.compose.outline.ComposerOutline
import app.genre.event.GenreErrorActionLambda
import app.genre.event.GenreScreenEventLambda
import app.genre.model.Genre
import app.genre.ui.GenreComposableSingletons
import app.genre.ui.GenreSubCategoryState
import app.keyword.sheet.SheetHideLambda
import app.lambda.MediaListContentLambda
import app.navigation.AppNavigator
import app.search.component.ItemListContentLambda
import app.search.component.PagingRetryLambda
import app.search.component.SearchTopBarLambda
import app.search.content.SearchContentKt
import app.search.event.SearchHistoryClickLambda
import app.search.list.SearchListKt
import app.search.result.SearchResultComposables
import app.search.ui.ScopedActionLambda
import app.search.ui.SearchItemClickLambda
import app.search.ui.SearchNewsUiState
import app.theme.AppColors
import app.theme.AppThemeLocals
import com.google.android.gms.internal.measurement.g5_2
import com.google.android.gms.internal.measurement.h4_2
import com.ixvano.android.dmenunews.analytics.parameter.ScreenNameParameter
import com.ixvano.android.dmenunews.domain.remoteconfig.model.KeywordItem
import animation.sheet.y3_2
import app.state.y2_2

/**
 * Each instance is built for exactly one case; invoke's first argument is cast to j1.s_2 and its
 * second to Number in every branch, and every branch returns Unit.
 */
class ScreenContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. The first four constructors store 0 to 3, and the last stores
     * 4, which reaches the else branch together with any other value.
     */
    @JvmField val caseId: Int
    /**
     * Holds the y2_2 state holder in cases 0 to 3, while the sheet constructor stores its second
     * r60.b_2 item list here.
     */
    @JvmField val state: Any?
    @JvmField val scope: Any?
    @JvmField val onItemClick: Function<*>
    /**
     * An AppNavigator in cases 0 to 3; in the sheet case it holds the x60.z_2 view model, which is
     * passed to every sheet action it builds.
     */
    @JvmField val navigator: Any?
    @JvmField val extra: Any?
    @JvmField val onAction: Any?
    @JvmField val onBack: Function<*>
    /**
     * Carries a String in case 0, the j1.z0_2 query holder in case 1, a j1.z0_2 in case 2, a
     * ScreenNameParameter in case 3 and the y3_2 sheet state in the sheet case.
     */
    @JvmField val payload: Any?

    constructor(scope: xv.t1_2, state: y2_2, navigator: AppNavigator, terminalState: String, contentPadding: j0.v_2, onItemClick: Function1<*, *>, onAction: Function1<*, *>, onBack: Function0<*>) {
        // Media list case: scope holds the xv.t1_2 value later handed to ob.g_2.R, payload holds
        // the String passed to the top bar and screen event, and extra holds the content padding.
        caseId = 0
        this.scope = scope
        this.state = state
        this.navigator = navigator
        this.payload = terminalState
        this.extra = contentPadding
        this.onItemClick = onItemClick
        this.onAction = onAction
        this.onBack = onBack
    }

    constructor(scope: xv.t1_2, navigator: AppNavigator, onItemClick: Function1<*, *>, state: j1.z0_2, payload: s8.b_2, stateHolder: y2_2, contentPadding: j0.v_2, onBack: Function2<*, *, *>) {
        // Search results case. Parameter names do not match their slots: the `state` argument
        // (j1.z0_2) goes into payload and the `payload` argument (s8.b_2) goes into onAction,
        // which invoke reads back as query and pagingItems.
        caseId = 1
        this.scope = scope
        this.navigator = navigator
        this.onItemClick = onItemClick
        this.state = stateHolder
        this.payload = state
        this.extra = contentPadding
        this.onAction = payload
        this.onBack = onBack
    }

    constructor(stateHolder: y2_2, pagingItems: s8.b_2, onRetry: Function0<*>, navigator: AppNavigator, onItemClick: Function1<*, *>, query: j1.z0_2, onHistoryClick: Function1<*, *>, onResultClick: Function2<*, *, *>) {
        // Search news case without a snackbar host: the paging items go into scope, the retry
        // action into onBack, the query into payload, the history callback into onAction and the
        // result callback into extra.
        caseId = 2
        this.state = stateHolder
        this.scope = pagingItems
        this.onBack = onRetry
        this.navigator = navigator
        this.onItemClick = onItemClick
        this.payload = query
        this.onAction = onHistoryClick
        this.extra = onResultClick
    }

    constructor(scope: xv.t1_2, state: y2_2, navigator: AppNavigator, screenName: ScreenNameParameter, contentPadding: j0.v_2, onItemClick: Function1<*, *>, onBack: Function0<*>, genre: Genre) {
        // Genre case: the Genre value goes into onAction and the ScreenNameParameter into payload;
        // both feed the genre top bar, and the screen name also keys the screen event and error
        // action.
        caseId = 3
        this.scope = scope
        this.state = state
        this.navigator = navigator
        this.payload = screenName
        this.extra = contentPadding
        this.onItemClick = onItemClick
        this.onBack = onBack
        this.onAction = genre
    }

    constructor(mainItems: r60.b_2, subItems: r60.b_2, viewModel: x60.z_2, sheetState: y3_2, onDismiss: Function0<*>, onShow: Function0<*>, onHide: Function0<*>, itemAction: w30.l) {
        // Sheet case: onShow goes into extra and onHide into onItemClick. invoke reads them back
        // from those slots, not from slots named after them.
        caseId = 4
        this.scope = mainItems
        this.state = subItems
        this.navigator = viewModel
        this.payload = sheetState
        this.onBack = onDismiss
        this.onItemClick = onHide
        this.extra = onShow
        this.onAction = itemAction
    }

    /**
     * Dispatches on caseId. Each branch first casts the slots to the types its constructor stored;
     * a mismatched slot would fail its cast at the moment it is read.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // These three values are read before the dispatch. shape and baseModifier are shared by
        // all node and list modifiers, and empty is the sentinel compared by identity against each
        // value read back through composer.N.
        val shape = e2.a0_2.b
        val baseModifier = x1.q_2.d
        val empty = j1.n_2.a
        when (caseId) {
            0 -> {
                val composer = p1 as j1.s_2
                // The body is skipped in favour of composer.T() only when the low two bits of p2
                // equal 2 and composer.C() is true. For example, p2 = 6 gives 6 and 3 = 2, so it
                // can skip, while p2 = 7 gives 3 and always draws.
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // The outer box uses this modifier built from baseModifier, while the inner
                    // column uses baseModifier unchanged.
                    val fillModifier: x1.t_2 = h0.f_2.t(baseModifier)
                    // The xv.t1_2 stored in scope is used only at the end, as the first argument
                    // to ob.g_2.R for the bottom-anchored host.
                    val snackbarHostState = scope as xv.t1_2
                    val stateHolder = state as y2_2
                    val navigator = navigator as AppNavigator
                    val terminalState = payload as String
                    val contentPadding = extra as j0.v_2
                    val onItemClick = onItemClick as Function1<*, *>
                    val onAction = onAction as Function1<*, *>
                    val onBack = onBack as Function0<*>
                    // Outer box node
                    val boxPolicy: v2.q0_2 = h0.r_2.d(x1.c_2.d, false)
                    // The key hash and local map are read before d0 opens the node, so they
                    // describe the position of the enclosing composer, not the new node.
                    val keyHash = composer.T.hashCode()
                    val localMap: j1.o1_2 = composer.l()
                    val boxModifier: x1.t_2 = x1.a_2.c(composer, fillModifier)
                    val nodeFactory: x2.f_2 = x2.g_2.b
                    composer.d0()
                    // The choice between k(nodeFactory) and n0() rests only on composer.S. Both
                    // paths go on to the same four setter calls.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy: x2.e_2 = x2.g_2.g
                    j1.j_2.F(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap: x2.e_2 = x2.g_2.f
                    j1.j_2.F(composer, localMap, setLocalMap)
                    val setKeyHash: x2.e_2 = x2.g_2.j
                    j1.j_2.x(composer, keyHash, setKeyHash)
                    val applyKeyHash: x2.d_2 = x2.g_2.k
                    j1.j_2.B(composer, applyKeyHash)
                    val setModifier: x2.e_2 = x2.g_2.d
                    j1.j_2.F(composer, boxModifier, setModifier)
                    // Column node
                    val columnPolicy: h0.w_2 = h0.v_2.a(h0.l.c, x1.c_2.X, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocalMap: j1.o1_2 = composer.l()
                    val columnModifier: x1.t_2 = x1.a_2.c(composer, baseModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    j1.j_2.F(composer, columnPolicy, setMeasurePolicy)
                    j1.j_2.F(composer, columnLocalMap, setLocalMap)
                    ComposerHelpers.setKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    j1.j_2.F(composer, columnModifier, setModifier)
                    // The top bar content is the lambda MediaTopBarLambda(0, navigator,
                    // terminalState), wrapped by r1.d_2.c with a fixed key, so the bar uses the
                    // same navigator and String as the success-state screen event.
                    h4_2.l(r1.d_2.c(-1187606780, MediaTopBarLambda(0, navigator, terminalState), composer), composer, 6)
                    b80.g_2.d(null, 0.0f, 0L, composer, 0, 7)
                    // The cast allows null. A null value matches neither Success nor Loading, and
                    // it is not an Error, so it reaches the unexpectedBranch throw below.
                    val uiState = stateHolder.value as MediaListState?
                    if (uiState is MediaListState.Success) {
                        // `or` is used instead of `||`, so the navigator check inside
                        // startGroupsChanged and the terminalState check both run on every pass,
                        // even when the first already reports a change.
                        val changed = ComposerOutline.startGroupsChanged(composer, -1166440919, -591816485, navigator) or composer.f(terminalState)
                        var screenEvent = composer.N()
                        // A fresh MediaScreenEventLambda is created only when an input changed or
                        // nothing usable was read back. Otherwise the value returned by composer.N
                        // goes to g5_2.f unchanged.
                        if (changed || screenEvent === empty) {
                            screenEvent = MediaScreenEventLambda(1, navigator, terminalState)
                            composer.k0(screenEvent)
                        }
                        composer.p(false)
                        g5_2.f(false, screenEvent as Function1<*, *>, composer, 0, 1)
                        if (!(1.0f > 0.0)) {
                            i0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // The list modifier chains h0.g1_2(1.0f, true) with c(h0.c2_2.a), then
                        // applies the theme background color from AppThemeLocals.colors and the
                        // shared shape.
                        val listModifier: x1.t_2 = b0.n_2.g(h0.g1_2(1.0f, true).c(h0.c2_2.a), (composer.j(AppThemeLocals.colors) as AppColors).background(), shape)
                        // listPadding comes from h0.e_2.e(composer).e. The separate contentPadding
                        // from the constructor is passed alongside it to the list call.
                        val listPadding: h0.x0_2 = h0.f_2.g(h0.e_2.e(composer).e, composer)
                        composer.Z(-591787802)
                        // The list content lambda depends on three inputs. A change to the state
                        // holder or to either callback creates a new MediaListContentLambda;
                        // otherwise the stored one is reused as read.
                        val contentChanged = composer.f(stateHolder) or composer.f(onItemClick) or composer.f(onAction)
                        var listContent = composer.N()
                        if (contentChanged || listContent === empty) {
                            listContent = MediaListContentLambda(stateHolder, onItemClick, onAction, 21)
                            composer.k0(listContent)
                        }
                        composer.p(false)
                        // The list call receives both paddings, the cached content lambda and the
                        // weighted background modifier; the remaining arguments are fixed
                        // constants and nulls.
                        d40.f0_2.b(0, 504, null, null, null, listPadding, contentPadding, composer, listContent as Function1<*, *>, null, listModifier, false)
                        composer.p(false)
                    } else if (uiState == MediaListState.Loading) {
                        composer.Z(-1164577726)
                        LoadingViewKt.LoadingView(0, 1, composer, null)
                        composer.p(false)
                    } else {
                        // Any state that is not Success, not equal to Loading and not an Error,
                        // including null, ends rendering by throwing from
                        // ComposerHelpers.unexpectedBranch.
                        if (uiState !is MediaListState.Error) {
                            throw ComposerHelpers.unexpectedBranch(-591817930, composer, false)
                        }
                        composer.Z(-1164438350)
                        // The error is taken by reading stateHolder.value a second time and
                        // casting it to Error, rather than from the uiState local checked above.
                        val error: Throwable = (stateHolder.value as MediaListState.Error).error
                        composer.Z(-591745199)
                        var onErrorShown = composer.N()
                        // ActionLambda(7) takes no changing inputs, so it is created only when the
                        // value read back is the empty sentinel.
                        if (onErrorShown === empty) {
                            onErrorShown = ActionLambda(7)
                            composer.k0(onErrorShown)
                        }
                        composer.p(false)
                        // The back action from the constructor is passed as the third argument of
                        // c_2.i, after the error and the cached ActionLambda.
                        com.bumptech.glide.c_2.i(error, onErrorShown as Function0<*>, onBack, null, false, composer, 48, 24)
                        composer.p(false)
                    }
                    // This close pairs with the column opened above. The next p(true), after the
                    // snackbar call, pairs with the outer box.
                    composer.p(true)
                    // Snackbar host pinned to the bottom center
                    val snackbarModifier: x1.t_2 = h0.f_2.y(baseModifier, 8)
                    val bottomCenter: x1.j_2 = x1.c_2.S
                    // The bottom host is positioned with baseModifier padded by 8 and aligned to
                    // x1.c_2.S, then passed through h0.c2_2.s before ob.g_2.R receives it with
                    // MediaComposableSingletons.snackbar.
                    ob.g_2.R(snackbarHostState, h0.c2_2.s(h0.u_2.a.a(snackbarModifier, bottomCenter), 0.0f, 480, 1), MediaComposableSingletons.snackbar, composer, 390)
                    composer.p(true)
                }
                return Unit
            }
            1 -> {
                val composer = p1 as j1.s_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val fillModifier: x1.t_2 = h0.f_2.t(baseModifier)
                    // Slots are read back under case 1's layout: onAction yields the s8.b_2 paging
                    // items, payload the j1.z0_2 query and onBack a Function2.
                    val snackbarHostState = scope as xv.t1_2
                    val navigator = navigator as AppNavigator
                    val onItemClick = onItemClick as Function1<*, *>
                    val query = payload as j1.z0_2
                    val pagingItems = onAction as s8.b_2
                    val stateHolder = state as y2_2
                    val contentPadding = extra as j0.v_2
                    val onBack = onBack as Function2<*, *, *>
                    val topStart: x1.j_2 = x1.c_2.d
                    // Outer box node
                    val boxPolicy: v2.q0_2 = h0.r_2.d(topStart, false)
                    val keyHash = composer.T.hashCode()
                    val localMap: j1.o1_2 = composer.l()
                    val boxModifier: x1.t_2 = x1.a_2.c(composer, fillModifier)
                    val nodeFactory: x2.f_2 = x2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy: x2.e_2 = x2.g_2.g
                    j1.j_2.F(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap: x2.e_2 = x2.g_2.f
                    j1.j_2.F(composer, localMap, setLocalMap)
                    val setKeyHash: x2.e_2 = x2.g_2.j
                    j1.j_2.x(composer, keyHash, setKeyHash)
                    val applyKeyHash: x2.d_2 = x2.g_2.k
                    j1.j_2.B(composer, applyKeyHash)
                    val setModifier: x2.e_2 = x2.g_2.d
                    j1.j_2.F(composer, boxModifier, setModifier)
                    // Column node
                    val columnPolicy: h0.w_2 = h0.v_2.a(h0.l.c, x1.c_2.X, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocalMap: j1.o1_2 = composer.l()
                    val columnModifier: x1.t_2 = x1.a_2.c(composer, baseModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    j1.j_2.F(composer, columnPolicy, setMeasurePolicy)
                    j1.j_2.F(composer, columnLocalMap, setLocalMap)
                    ComposerHelpers.setKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    j1.j_2.F(composer, columnModifier, setModifier)
                    // SearchTopBarLambda is built with mode 2 here and mode 3 in the search news
                    // case; in both it receives the navigator, the query holder and the item-click
                    // callback.
                    h4_2.l(r1.d_2.c(1648447840, SearchTopBarLambda(2, navigator, query, onItemClick), composer), composer, 6)
                    if (!(1.0f > 0.0)) {
                        i0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val contentModifier: x1.t_2 = b0.n_2.g(h0.g1_2(1.0f, true).c(h0.c2_2.a), (composer.j(AppThemeLocals.colors) as AppColors).background(), shape)
                    // Inner box node holding the result content
                    val innerPolicy: v2.q0_2 = h0.r_2.d(topStart, false)
                    val innerKeyHash = composer.T.hashCode()
                    val innerLocalMap: j1.o1_2 = composer.l()
                    val innerModifier: x1.t_2 = x1.a_2.c(composer, contentModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    j1.j_2.F(composer, innerPolicy, setMeasurePolicy)
                    j1.j_2.F(composer, innerLocalMap, setLocalMap)
                    ComposerHelpers.setKeyHash(innerKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    j1.j_2.F(composer, innerModifier, setModifier)
                    // Loading is shown only for a non-empty query. With query "" and a refresh
                    // state of r8.u_2, control falls to the last branch and SearchEmptyContent is
                    // drawn.
                    if (pagingItems.e().a is r8.u_2 && (query.value as String).length > 0) {
                        composer.Z(-248320101)
                        LoadingViewKt.LoadingView(0, 1, composer, null)
                        composer.p(false)
                    } else if (pagingItems.e().a is r8.t_2 && (query.value as String).length > 0) {
                        composer.Z(-248116462)
                        val refreshState = pagingItems.e().a
                        val error: Exception = (refreshState as r8.t_2).b
                        composer.Z(961834538)
                        var onErrorShown = composer.N()
                        if (onErrorShown === empty) {
                            onErrorShown = ActionLambda(25)
                            composer.k0(onErrorShown)
                        }
                        composer.p(false)
                        composer.Z(961850451)
                        // This check uses composer.h on the paging items rather than composer.f,
                        // so PagingRetryLambda(pagingItems, 3) is rebuilt whenever that check
                        // reports a change.
                        val retryChanged = composer.h(pagingItems)
                        var onRetry = composer.N()
                        if (retryChanged || onRetry === empty) {
                            onRetry = PagingRetryLambda(pagingItems, 3)
                            composer.k0(onRetry)
                        }
                        composer.p(false)
                        // The retry action, not the back action, is passed as the third argument
                        // of c_2.i here, so the error view on this screen is tied to the paging
                        // items.
                        com.bumptech.glide.c_2.i(error, onErrorShown as Function0<*>, onRetry as Function0<*>, null, false, composer, 48, 24)
                        composer.p(false)
                    } else {
                        // The screen event is recorded only in this branch, so loading and error
                        // states do not pass ScreenViewLambda(navigator, 22) to g5_2.f.
                        val changed = ComposerOutline.startGroupsChanged(composer, -247200195, 961858106, navigator)
                        var screenEvent = composer.N()
                        if (changed || screenEvent === empty) {
                            screenEvent = ScreenViewLambda(navigator, 22)
                            composer.k0(screenEvent)
                        }
                        composer.p(false)
                        g5_2.f(false, screenEvent as Function1<*, *>, composer, 0, 1)
                        // The query decides between empty content and results. The stored
                        // Function2 from the onBack slot is passed to SearchResultContent together
                        // with the paging items, state holder and content padding.
                        if ((query.value as String).length == 0) {
                            composer.Z(-246742821)
                            SearchContentKt.SearchEmptyContent(null, composer, 0)
                            composer.p(false)
                        } else {
                            composer.Z(-246650348)
                            SearchContentKt.SearchResultContent(pagingItems, stateHolder, contentPadding, onBack, null, composer, 8)
                            composer.p(false)
                        }
                        composer.p(false)
                    }
                    // These two closes pair with the inner box and then the column. The final
                    // p(true), after the host call, pairs with the outer box.
                    composer.p(true)
                    composer.p(true)
                    // Snackbar host pinned to the bottom center
                    val snackbarModifier: x1.t_2 = h0.f_2.y(baseModifier, 8)
                    val bottomCenter: x1.j_2 = x1.c_2.S
                    ob.g_2.R(snackbarHostState, h0.c2_2.s(h0.u_2.a.a(snackbarModifier, bottomCenter), 0.0f, 480, 1), SearchResultComposables.snackbar, composer, 390)
                    composer.p(true)
                }
                return Unit
            }
            2 -> {
                val composer = p1 as j1.s_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val fillModifier: x1.t_2 = h0.f_2.t(baseModifier)
                    val stateHolder = state as y2_2
                    // Case 2 stores the paging items in scope and the retry action in onBack, so
                    // both are cast from slots different from those in case 1.
                    val pagingItems = scope as s8.b_2
                    val onRetry = onBack as Function0<*>
                    val navigator = navigator as AppNavigator
                    val onItemClick = onItemClick as Function1<*, *>
                    val query = payload as j1.z0_2
                    val onHistoryClick = onAction as Function1<*, *>
                    val onResultClick = extra as Function2<*, *, *>
                    // Outer box node
                    val boxPolicy: v2.q0_2 = h0.r_2.d(x1.c_2.d, false)
                    val keyHash = composer.T.hashCode()
                    val localMap: j1.o1_2 = composer.l()
                    val boxModifier: x1.t_2 = x1.a_2.c(composer, fillModifier)
                    val nodeFactory: x2.f_2 = x2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy: x2.e_2 = x2.g_2.g
                    j1.j_2.F(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap: x2.e_2 = x2.g_2.f
                    j1.j_2.F(composer, localMap, setLocalMap)
                    val setKeyHash: x2.e_2 = x2.g_2.j
                    j1.j_2.x(composer, keyHash, setKeyHash)
                    val applyKeyHash: x2.d_2 = x2.g_2.k
                    j1.j_2.B(composer, applyKeyHash)
                    val setModifier: x2.e_2 = x2.g_2.d
                    j1.j_2.F(composer, boxModifier, setModifier)
                    // Column node
                    val verticalArrangement: h0.g_2 = h0.l.c
                    val horizontalAlignment: x1.h_2 = x1.c_2.X
                    val columnPolicy: h0.w_2 = h0.v_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocalMap: j1.o1_2 = composer.l()
                    val columnModifier: x1.t_2 = x1.a_2.c(composer, baseModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    j1.j_2.F(composer, columnPolicy, setMeasurePolicy)
                    j1.j_2.F(composer, columnLocalMap, setLocalMap)
                    ComposerHelpers.setKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    j1.j_2.F(composer, columnModifier, setModifier)
                    h4_2.l(r1.d_2.c(1500429430, SearchTopBarLambda(3, navigator, query, onItemClick), composer), composer, 6)
                    // Loading is shown when the state holder is SearchNewsUiState.Loading, or when
                    // the refresh state is r8.u_2 and the query is non-empty. With query "abc" and
                    // r8.u_2, loading shows; with query "" it does not.
                    if (stateHolder.value !is SearchNewsUiState.Loading
                            && (pagingItems.e().a !is r8.u_2 || (query.value as String).length <= 0)) {
                        // A state holder Error takes precedence over a paging error, and both
                        // error views receive the same onRetry action.
                        if (stateHolder.value is SearchNewsUiState.Error) {
                            composer.Z(238491206)
                            val error: Throwable = (stateHolder.value as SearchNewsUiState.Error).error
                            composer.Z(-685036708)
                            var onErrorShown = composer.N()
                            if (onErrorShown === empty) {
                                onErrorShown = ActionLambda(27)
                                composer.k0(onErrorShown)
                            }
                            composer.p(false)
                            com.bumptech.glide.c_2.i(error, onErrorShown as Function0<*>, onRetry, null, false, composer, 48, 24)
                            composer.p(false)
                        } else if (pagingItems.e().a is r8.t_2 && (query.value as String).length > 0) {
                            composer.Z(239330314)
                            val refreshState = pagingItems.e().a
                            val error: Exception = (refreshState as r8.t_2).b
                            composer.Z(-685009764)
                            var onErrorShown = composer.N()
                            if (onErrorShown === empty) {
                                onErrorShown = ActionLambda(28)
                                composer.k0(onErrorShown)
                            }
                            composer.p(false)
                            com.bumptech.glide.c_2.i(error, onErrorShown as Function0<*>, onRetry, null, false, composer, 48, 24)
                            composer.p(false)
                        } else {
                            // ScreenViewLambda(navigator, 23) is sent only when neither loading
                            // nor an error view is shown.
                            val changed = ComposerOutline.startGroupsChanged(composer, 240184860, -684990516, navigator)
                            var screenEvent = composer.N()
                            if (changed || screenEvent === empty) {
                                screenEvent = ScreenViewLambda(navigator, 23)
                                composer.k0(screenEvent)
                            }
                            composer.p(false)
                            g5_2.f(false, screenEvent as Function1<*, *>, composer, 0, 1)
                            if (!(1.0f > 0.0)) {
                                i0.a_2.a("invalid weight; must be greater than zero")
                            }
                            val contentModifier: x1.t_2 = b0.n_2.g(h0.g1_2(1.0f, true).c(h0.c2_2.a), (composer.j(AppThemeLocals.colors) as AppColors).background(),
                                    shape)
                            // Inner column node holding the list
                            val contentPolicy: h0.w_2 = h0.v_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                            val contentKeyHash = composer.T.hashCode()
                            val contentLocalMap: j1.o1_2 = composer.l()
                            val innerModifier: x1.t_2 = x1.a_2.c(composer, contentModifier)
                            composer.d0()
                            if (composer.S) {
                                composer.k(nodeFactory)
                            } else {
                                composer.n0()
                            }
                            j1.j_2.F(composer, contentPolicy, setMeasurePolicy)
                            j1.j_2.F(composer, contentLocalMap, setLocalMap)
                            ComposerHelpers.setKeyHash(contentKeyHash, composer, setKeyHash, composer, applyKeyHash)
                            j1.j_2.F(composer, innerModifier, setModifier)
                            // An empty query shows SearchHistoryList, fed by the state holder.
                            // Otherwise SearchResultList is fed by the paging items, so the two
                            // lists draw from different sources.
                            if ((query.value as String).length == 0) {
                                // historyClick is rebuilt when the navigator check or the history
                                // callback reports a change; SearchHistoryClickLambda receives
                                // both.
                                val historyChanged = ComposerOutline.startGroupsChanged(composer, -1707582595, -1579099751, navigator) or composer.f(onHistoryClick)
                                var historyClick = composer.N()
                                if (historyChanged || historyClick === empty) {
                                    historyClick = SearchHistoryClickLambda(10, navigator, onHistoryClick)
                                    composer.k0(historyClick)
                                }
                                // endAndStartChanged is called between the two caching steps with
                                // the navigator, so the result-click lambda is rebuilt when the
                                // navigator or the result callback changes.
                                val resultChanged = ComposerHelpers.endAndStartChanged(composer, false, -1579077089, navigator) or composer.f(onResultClick)
                                var resultClick = composer.N()
                                if (resultChanged || resultClick === empty) {
                                    // The trailing 0 distinguishes this result-click wrapper from
                                    // the one built for the result list, which passes 1.
                                    resultClick = SearchItemClickLambda(navigator, onResultClick, 0)
                                    composer.k0(resultClick)
                                }
                                composer.p(false)
                                SearchListKt.SearchHistoryList(stateHolder, historyClick as Function1<*, *>, resultClick as Function2<*, *, *>, null, composer, 0)
                                composer.p(false)
                            } else {
                                val resultChanged = ComposerOutline.startGroupsChanged(composer, -1705894490, -1579044675, navigator) or composer.f(onResultClick)
                                var resultClick = composer.N()
                                if (resultChanged || resultClick === empty) {
                                    resultClick = SearchItemClickLambda(navigator, onResultClick, 1)
                                    composer.k0(resultClick)
                                }
                                composer.p(false)
                                SearchListKt.SearchResultList(pagingItems, resultClick as Function2<*, *, *>, null, composer, 8)
                                composer.p(false)
                            }
                            // The first close pairs with the inner column. The second pairs with
                            // the group opened by startGroupsChanged before the screen event.
                            composer.p(true)
                            composer.p(false)
                        }
                    } else {
                        composer.Z(238330316)
                        LoadingViewKt.LoadingView(0, 1, composer, null)
                        composer.p(false)
                    }
                    // These two closes pair with the column and then the outer box. This case adds
                    // no bottom host after them.
                    composer.p(true)
                    composer.p(true)
                }
                return Unit
            }
            3 -> {
                val composer = p1 as j1.s_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val fillModifier: x1.t_2 = h0.f_2.t(baseModifier)
                    val snackbarHostState = scope as xv.t1_2
                    // The same slot roles as case 0, except that onAction holds the Genre and
                    // payload holds the ScreenNameParameter.
                    val stateHolder = state as y2_2
                    val navigator = navigator as AppNavigator
                    val screenName = payload as ScreenNameParameter
                    val contentPadding = extra as j0.v_2
                    val onItemClick = onItemClick as Function1<*, *>
                    val onBack = onBack as Function0<*>
                    val genre = onAction as Genre
                    // Outer box node
                    val boxPolicy: v2.q0_2 = h0.r_2.d(x1.c_2.d, false)
                    val keyHash = composer.T.hashCode()
                    val localMap: j1.o1_2 = composer.l()
                    val boxModifier: x1.t_2 = x1.a_2.c(composer, fillModifier)
                    val nodeFactory: x2.f_2 = x2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy: x2.e_2 = x2.g_2.g
                    j1.j_2.F(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap: x2.e_2 = x2.g_2.f
                    j1.j_2.F(composer, localMap, setLocalMap)
                    val setKeyHash: x2.e_2 = x2.g_2.j
                    j1.j_2.x(composer, keyHash, setKeyHash)
                    val applyKeyHash: x2.d_2 = x2.g_2.k
                    j1.j_2.B(composer, applyKeyHash)
                    val setModifier: x2.e_2 = x2.g_2.d
                    j1.j_2.F(composer, boxModifier, setModifier)
                    // Column node
                    val columnPolicy: h0.w_2 = h0.v_2.a(h0.l.c, x1.c_2.X, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocalMap: j1.o1_2 = composer.l()
                    val columnModifier: x1.t_2 = x1.a_2.c(composer, baseModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    j1.j_2.F(composer, columnPolicy, setMeasurePolicy)
                    j1.j_2.F(composer, columnLocalMap, setLocalMap)
                    ComposerHelpers.setKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    j1.j_2.F(composer, columnModifier, setModifier)
                    // GenreTopBarLambda receives the genre, the navigator and the screen name, so
                    // the top bar and the screen event share the same navigator and screen name.
                    h4_2.l(r1.d_2.c(-13240405, GenreTopBarLambda(genre, navigator, screenName, 9), composer), composer, 6)
                    b80.g_2.d(null, 0.0f, 0L, composer, 0, 7)
                    // As in case 0, a null state is neither Success, Loading nor Error, so it
                    // reaches the throw below.
                    val uiState = stateHolder.value as GenreSubCategoryState?
                    if (uiState is GenreSubCategoryState.Success) {
                        // Unlike case 0, the second input is checked with composer.h on the screen
                        // name. The screen event is rebuilt when either that or the navigator
                        // check reports a change.
                        val changed = ComposerOutline.startGroupsChanged(composer, -428059877, -1953471061, navigator) or composer.h(screenName)
                        var screenEvent = composer.N()
                        if (changed || screenEvent === empty) {
                            screenEvent = GenreScreenEventLambda(navigator, screenName, 9)
                            composer.k0(screenEvent)
                        }
                        composer.p(false)
                        g5_2.f(false, screenEvent as Function1<*, *>, composer, 0, 1)
                        if (!(1.0f > 0.0)) {
                            i0.a_2.a("invalid weight; must be greater than zero")
                        }
                        val listModifier: x1.t_2 = b0.n_2.g(h0.g1_2(1.0f, true).c(h0.c2_2.a), (composer.j(AppThemeLocals.colors) as AppColors).background(), shape)
                        val listPadding: h0.x0_2 = h0.f_2.g(h0.e_2.e(composer).e, composer)
                        composer.Z(-1953444736)
                        // The list content depends only on the state holder and item click.
                        // ItemListContentLambda is rebuilt when either check reports a change.
                        val contentChanged = composer.f(stateHolder) or composer.f(onItemClick)
                        var listContent = composer.N()
                        if (contentChanged || listContent === empty) {
                            listContent = ItemListContentLambda(stateHolder, onItemClick, 6)
                            composer.k0(listContent)
                        }
                        composer.p(false)
                        d40.f0_2.b(0, 504, null, null, null, listPadding, contentPadding, composer, listContent as Function1<*, *>, null, listModifier, false)
                        composer.p(false)
                    } else if (uiState == GenreSubCategoryState.Loading) {
                        composer.Z(-426264698)
                        LoadingViewKt.LoadingView(0, 1, composer, null)
                        composer.p(false)
                    } else {
                        if (uiState !is GenreSubCategoryState.Error) {
                            throw ComposerHelpers.unexpectedBranch(-1953472932, composer, false)
                        }
                        composer.Z(-426118502)
                        val error: Throwable = (stateHolder.value as GenreSubCategoryState.Error).error
                        composer.Z(-1953401317)
                        // The error action is keyed on the screen name, so GenreErrorActionLambda
                        // is rebuilt when that value changes, unlike the input-free ActionLambda
                        // used in the other cases.
                        val errorChanged = composer.h(screenName)
                        var onErrorShown = composer.N()
                        if (errorChanged || onErrorShown === empty) {
                            onErrorShown = GenreErrorActionLambda(screenName, 6)
                            composer.k0(onErrorShown)
                        }
                        composer.p(false)
                        // This c_2.i call passes 0 where the other cases pass 48. The back action
                        // is again the third argument.
                        com.bumptech.glide.c_2.i(error, onErrorShown as Function0<*>, onBack, null, false, composer, 0, 24)
                        composer.p(false)
                    }
                    composer.p(true)
                    // Snackbar host pinned to the bottom center
                    val snackbarModifier: x1.t_2 = h0.f_2.y(baseModifier, 8)
                    val bottomCenter: x1.j_2 = x1.c_2.S
                    // The bottom host is built as in case 0, but with
                    // GenreComposableSingletons.snackbar as its content.
                    ob.g_2.R(snackbarHostState, h0.c2_2.s(h0.u_2.a.a(snackbarModifier, bottomCenter), 0.0f, 480, 1), GenreComposableSingletons.snackbar, composer, 390)
                    composer.p(true)
                }
                return Unit
            }
            else -> {
                val composer = p1 as j1.s_2
                // These slots are cast before the skip check, so a mismatched slot fails even when
                // rendering would be skipped.
                val changed = (p2 as Number).toInt()
                val onHide = onItemClick as Function0<*>
                val onShow = extra as Function0<*>
                val onDismiss = onBack as Function0<*>
                val sheetState = payload as y3_2
                val viewModel = navigator as x60.z_2
                // The same skip test as the other branches, applied to the value already read into
                // changed.
                if ((changed and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    val mainItems = scope as r60.b_2
                    val subItems = state as r60.b_2
                    composer.Z(-1113217205)
                    // The dismiss action depends on the view model, the sheet state and onDismiss.
                    // All three checks run because `or` is used, and any reported change creates a
                    // new SheetHideLambda.
                    val dismissChanged = composer.h(viewModel) or composer.f(sheetState) or composer.f(onDismiss)
                    var dismissAction = composer.N()
                    if (dismissChanged || dismissAction === empty) {
                        // The dismiss and hide actions are both SheetHideLambda with the same view
                        // model and sheet state. They differ only in the callback and the trailing
                        // number, 5 here and 6 below.
                        dismissAction = SheetHideLambda(viewModel, sheetState, onDismiss, 5)
                        composer.k0(dismissAction)
                    }
                    composer.p(false)
                    composer.Z(-1113210049)
                    // The show action depends only on the view model and onShow, so changes to the
                    // sheet state do not rebuild it.
                    val showChanged = composer.h(viewModel) or composer.f(onShow)
                    var showAction = composer.N()
                    if (showChanged || showAction === empty) {
                        showAction = ScopedActionLambda(23, viewModel, onShow)
                        composer.k0(showAction)
                    }
                    composer.p(false)
                    composer.Z(-1113204112)
                    val hideChanged = composer.h(viewModel) or composer.f(sheetState) or composer.f(onHide)
                    var hideAction = composer.N()
                    if (hideChanged || hideAction === empty) {
                        // The hide action wraps the callback stored in the onItemClick slot, which
                        // the sheet constructor filled with onHide.
                        hideAction = SheetHideLambda(viewModel, sheetState, onHide, 6)
                        composer.k0(hideAction)
                    }
                    composer.p(false)
                    val itemAction = onAction as w30.l
                    val companion = KeywordItem.Companion
                    // The two item lists, the three cached actions and the w30.l item action are
                    // handed to b_2.h in that order, with null and 8 as the remaining arguments.
                    android.support.v4.media.session.b_2.h(mainItems, subItems, dismissAction as Function0<*>, showAction as Function0<*>, hideAction as Function0<*>, itemAction, null, composer,
                            8)
                }
                return Unit
            }
        }
    }
}
