/*
 * Renders the edition timeline screen from an EditionState and the paged source held in
 * loadingIndicator. A row node holds an optional header, built only for an IdealAdState whose type
 * is not NONE, and a weighted content box that picks one of four views: full-screen loading, an
 * error placeholder, an empty placeholder, or the timeline list. Callbacks and effects are kept in
 * composer slots and rebuilt only when an input they are compared on reports a change, or when the
 * slot still holds the j1.n_2.a sentinel. A refresh indicator and a snackbar host are added after
 * the content, positioned through boxScope.
 */
package app.edition.ads

import android.content.Context
import app.background.tasks.m1_2
import com.google.android.gms.internal.measurement.g5_2
import com.google.android.gms.internal.measurement.h4_2
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import app.flow2.c4_2
import app.coroutines.AnalyticsCallbacks
import app.coroutines.ScreenActions
import app.coroutines.ScrollEffects
import eb.LoadingViews
import animation.sheet.w2_2
import h0.c2_2
import h0.g1_2
import app.theme.AppColors
import app.theme.AppTheme
import app.analytics2.AnalyticsService
import app.state.y2_2
import app.state.z0_2
import kb.GroupHelper
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import app.license.ui.HeaderContent
import app.core2.Snackbars
import sy.NodeUpdates
import x60.z_2
import ads.source.types.AdsSourceType
import app.tabs3.SnackbarShower

/**
 * Every value the content needs arrives as a constructor argument, so invoke only needs the
 * composer and change flags; go by the types, since onAdClick holds the AnalyticsService and
 * coroutineScope holds the SnackbarShower.
 */
class AdsScreen(
    val state: EditionState,
    val modifier: e1.l,
    val onAdClick: AnalyticsService,
    val parameter: ScreenName,
    val onRetry: Function0<Unit>,
    val visibleState: z0_2<Boolean>,
    val loadingIndicator: s8.b_2<*>,
    val onRefresh: Function0<Unit>,
    val scope: z_2,
    val onRetryLoad: Function0<Unit>,
    val onError: Function1<Throwable, Unit>,
    val showLoading: Boolean,
    val onDismiss: Function0<Unit>,
    val showDialog: y2_2<Boolean>,
    val onShare: Function2<Any, Any, Unit>,
    val context: Context,
    val expandedState: y2_2<Boolean>,
    val onCardClick: Function1<Any, Unit>,
    val onCloseClick: Function1<Any, Unit>,
    val coroutineScope: SnackbarShower,
    val selectedState: z0_2<Boolean>,
    val retryState: z0_2<Boolean>,
    val lastRetryState: z0_2<Boolean>,
) : Function2<Any?, Any?, Any?> {

    /**
     * p1 must be a j1.s_2 and p2 a Number, otherwise the casts throw ClassCastException; the
     * result is Unit on every path.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as j1.s_2
        val changed = (p2 as Number).toInt()
        val contentAlignment = x1.c_2.d
        // Content is skipped when the low two bits of changed equal 2 and composer.C() is true;
        // for example changed = 6 gives 6 and 3 = 2, so C() decides, while changed = 1 gives 1 and
        // the content is always built.
        if ((changed and 3) == 2 && composer.C()) {
            composer.T()
        } else {
            // Row holding the optional edition header and the refreshable timeline
            val rowPolicy = h0.v_2.a(h0.l.c, x1.c_2.X, composer, 0)
            val rowKeyHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val baseModifier = x1.q_2.d
            val rowModifier = x1.a_2.c(composer, baseModifier)
            val nodeFactory = x2.g_2.b
            composer.d0()
            // composer.S chooses between k(nodeFactory) and n0() for this node; the header and
            // content boxes below make the same choice with the same nodeFactory.
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = x2.g_2.g
            // These five j1.j_2 calls apply the measure policy, locals, key hash, reuse step and
            // modifier through the x2.g_2 setters; the header and content boxes repeat them in the
            // same order, with NodeUpdates handling the key hash and reuse step.
            j1.j_2.F(composer, rowPolicy, setMeasurePolicy)
            val setLocals = x2.g_2.f
            j1.j_2.F(composer, rowLocals, setLocals)
            val setKeyHash = x2.g_2.j
            j1.j_2.x(composer, rowKeyHash, setKeyHash)
            val reuseNode = x2.g_2.k
            j1.j_2.B(composer, reuseNode)
            val setModifier = x2.g_2.d
            j1.j_2.F(composer, rowModifier, setModifier)
            composer.Z(-780583353)
            // state is read once into currentState, so every type check and cast below sees the
            // same value.
            val currentState = state
            val isIdeal = currentState is IdealAdState
            val analytics = onAdClick
            val screenName = parameter
            val visible = visibleState
            // The header box exists only for an IdealAdState whose currentEditionType is not
            // AdsSourceType.NONE; any other EditionState subtype, or NONE, leaves the row without
            // a header.
            if (isIdeal && (currentState as IdealAdState).currentEditionType != AdsSourceType.NONE) {
                val headerPolicy = h0.r_2.d(contentAlignment, false)
                val headerKeyHash = composer.T.hashCode()
                val headerLocals = composer.l()
                val headerModifier = x1.a_2.c(composer, baseModifier)
                composer.d0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.n0()
                }
                j1.j_2.F(composer, headerPolicy, setMeasurePolicy)
                j1.j_2.F(composer, headerLocals, setLocals)
                NodeUpdates.updateCompositeKeyHash(headerKeyHash, composer, setKeyHash, composer, reuseNode)
                j1.j_2.F(composer, headerModifier, setModifier)
                // HeaderContent receives the same visibleState holder that gates the divider
                // below, along with the state, analytics, screen name and onRetry.
                h4_2.l(
                    r1.d_2.c(-245168415, HeaderContent(currentState, analytics, screenName, onRetry, visible, 5), composer),
                    composer,
                    6
                )
                composer.Z(-307773227)
                // The primary-coloured divider is drawn only while visibleState holds true.
                if (visible.value) {
                    // 2f is given both to h0.f_2.C as its second numeric argument and to c2_2.e as
                    // the size, so the two stay equal.
                    val dividerThickness = 2f
                    w2_2.c(
                        c2_2.e(h0.f_2.C(baseModifier, 0.0f, dividerThickness, 0.0f, 0.0f, 13), dividerThickness)
                            .c(c2_2.a),
                        (composer.j(AppTheme.LocalAppColors) as AppColors).primary,
                        e2.t_2.f,
                        0,
                        0.0f,
                        composer,
                        390,
                        24
                    )
                }
                // p(false) pairs with Z(-307773227) and p(true) with the header's d0(); both run
                // inside the branch that opened them.
                composer.p(false)
                composer.p(true)
            }
            // Pairs with Z(-780583353), which was called whether or not the header was built.
            composer.p(false)
            // The weight is the literal 1.0f, so this check never reaches i0.a_2.a.
            if (!(1.0f > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero")
            }
            val weight = g1_2(1.0f, true)
            // Because && short-circuits, the cast runs only when isIdeal is true; any other state,
            // or an old edition, gives false.
            val refreshEnabled = isIdeal && !(currentState as IdealAdState).isOldEdition
            val refreshState = modifier
            // The content box gets weight 1.0f, the e1.l value from modifier and refreshEnabled
            // through g5_2.Y, and h0.f_2.t wraps the result.
            val contentModifier = h0.f_2.t(g5_2.Y(weight, refreshState, refreshEnabled))
            val contentPolicy = h0.r_2.d(contentAlignment, false)
            val contentKeyHash = composer.T.hashCode()
            val contentLocals = composer.l()
            val materializedContent = x1.a_2.c(composer, contentModifier)
            composer.d0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.n0()
            }
            j1.j_2.F(composer, contentPolicy, setMeasurePolicy)
            j1.j_2.F(composer, contentLocals, setLocals)
            NodeUpdates.updateCompositeKeyHash(contentKeyHash, composer, setKeyHash, composer, reuseNode)
            j1.j_2.F(composer, materializedContent, setModifier)
            val pagingItems = loadingIndicator
            // The load state is read once here as the effect's key; the branches below call e()
            // again for their own checks.
            val refreshLoadState = pagingItems.e().a
            composer.Z(-307745528)
            // `or` is used instead of `||`, so each h and f check runs on every pass instead of
            // stopping at the first input that reports a change.
            val loadEffectChanged = composer.h(pagingItems) or composer.f(currentState) or composer.f(onRefresh)
            var loadEffect = composer.N()
            val empty = j1.n_2.a
            val snackbarHost = coroutineScope
            // A new m1_2 is built when an input changed or the slot holds the j1.n_2.a sentinel,
            // as on first use; otherwise the stored instance is reused.
            if (loadEffectChanged || loadEffect === empty) {
                val effect = m1_2(pagingItems, snackbarHost, currentState, onRefresh, visible, selectedState, retryState, null)
                composer.k0(effect)
                loadEffect = effect
            }
            composer.p(false)
            // The m1_2 instance is passed with refreshLoadState; the scroll and list effects below
            // follow the same shape, keyed on loading and listState.
            j1.j_2.f(composer, refreshLoadState, loadEffect as Function2<*, *, *>)
            // Branch order matters: full-screen loading wins when e().a is r8.u_2 and c() is 0.
            // When c() is non-zero none of the three placeholder branches match, and the list is
            // drawn whatever the load state.
            if (pagingItems.e().a is r8.u_2 && pagingItems.c() == 0) {
                composer.Z(-949164624)
                LoadingViews.FullScreenLoading(6, 0, composer, c2_2.c)
                composer.p(false)
            } else {
                val isError = pagingItems.e().a is r8.t_2
                val retryScope = scope
                val retryLoad = onRetryLoad
                val errorHandler = onError
                // An r8.t_2 state with c() equal to 0 shows the error placeholder, using that
                // state's b value.
                if (isError && pagingItems.c() == 0) {
                    composer.Z(-948965759)
                    val error = (pagingItems.e().a as r8.t_2).b
                    composer.Z(-307700484)
                    val screenChanged = composer.h(screenName)
                    var screenAction = composer.N()
                    if (screenChanged || screenAction === empty) {
                        // The trailing 4 here and 5 in the empty branch build two separate
                        // ScreenActions variants, each cached only against screenName.
                        screenAction = ScreenActions(screenName, 4)
                        composer.k0(screenAction)
                    }
                    composer.p(false)
                    composer.Z(-307687036)
                    val retryChanged = composer.h(retryScope) or composer.f(retryLoad) or
                        composer.h(errorHandler) or composer.h(pagingItems)
                    var retryAction = composer.N()
                    if (retryChanged || retryAction === empty) {
                        // RetryAction also captures visible and retryState. Its last argument is 0
                        // here and 1 in the empty branch.
                        retryAction = RetryAction(visible, retryScope, retryLoad, errorHandler, pagingItems, retryState, 0)
                        composer.k0(retryAction)
                    }
                    composer.p(false)
                    com.bumptech.glide.c_2.i(
                        error,
                        screenAction as Function0<*>,
                        retryAction as Function0<*>,
                        null,
                        false,
                        composer,
                        0,
                        24
                    )
                    composer.p(false)
                } else if (pagingItems.e().a !is r8.u_2 && pagingItems.c() == 0) {
                    composer.Z(-948105974)
                    val emptyError = Throwable("empty")
                    composer.Z(-307675012)
                    val screenChanged = composer.h(screenName)
                    var screenAction = composer.N()
                    if (screenChanged || screenAction === empty) {
                        screenAction = ScreenActions(screenName, 5)
                        composer.k0(screenAction)
                    }
                    composer.p(false)
                    composer.Z(-307661564)
                    val retryChanged = composer.h(retryScope) or composer.f(retryLoad) or
                        composer.h(errorHandler) or composer.h(pagingItems)
                    var retryAction = composer.N()
                    if (retryChanged || retryAction === empty) {
                        retryAction = RetryAction(visible, retryScope, retryLoad, errorHandler, pagingItems, retryState, 1)
                        composer.k0(retryAction)
                    }
                    composer.p(false)
                    com.bumptech.glide.c_2.i(
                        emptyError,
                        screenAction as Function0<*>,
                        retryAction as Function0<*>,
                        null,
                        false,
                        composer,
                        0,
                        24
                    )
                    composer.p(false)
                } else {
                    // GroupHelper.startGroupsAndCheck takes both group keys and analytics, and its
                    // result is or-ed with the screenName check.
                    val scrollCallbackChanged =
                        GroupHelper.startGroupsAndCheck(composer, -947224055, -307652919, analytics) or
                            composer.h(screenName)
                    var scrollCallback = composer.N()
                    if (scrollCallbackChanged || scrollCallback === empty) {
                        scrollCallback = AnalyticsCallbacks(analytics, screenName, 6)
                        composer.k0(scrollCallback)
                    }
                    composer.p(false)
                    // listState comes from g30.a_2.T with the scroll analytics callback. It then
                    // feeds the scroll effect, the list effect and the list content.
                    val listState = g30.a_2.T(composer, scrollCallback as Function1<*, *>)
                    val loading = showLoading
                    composer.Z(-307640416)
                    val scrollEffectChanged = composer.g(loading) or composer.f(listState) or composer.f(onDismiss)
                    var scrollEffect = composer.N()
                    if (scrollEffectChanged || scrollEffect === empty) {
                        // ScrollEffects is rebuilt when loading, listState or onDismiss changes,
                        // and it is passed with loading as its key.
                        val effect = ScrollEffects(loading, listState, onDismiss, null, 2)
                        composer.k0(effect)
                        scrollEffect = effect
                    }
                    composer.p(false)
                    j1.j_2.f(composer, loading, scrollEffect as Function2<*, *, *>)
                    composer.Z(-307632468)
                    val refreshCallbackChanged = composer.h(analytics) or composer.h(screenName)
                    var refreshCallback = composer.N()
                    if (refreshCallbackChanged || refreshCallback === empty) {
                        refreshCallback = AnalyticsCallbacks(analytics, screenName, 7)
                        composer.k0(refreshCallback)
                    }
                    composer.p(false)
                    // g5_2.f receives false and the refresh analytics callback; AnalyticsCallbacks
                    // variant 7 is used here and variant 6 for scrolling.
                    g5_2.f(false, refreshCallback as Function1<*, *>, composer, 0, 1)
                    composer.Z(-307618625)
                    val listEffectChanged = composer.f(listState) or composer.h(pagingItems) or
                        composer.f(currentState) or composer.f(showDialog) or composer.f(onShare) or
                        composer.h(context)
                    var listEffect = composer.N()
                    if (listEffectChanged || listEffect === empty) {
                        // c4_2 is compared on all six of its inputs and is passed with listState
                        // as its key.
                        val effect = c4_2(listState, pagingItems, currentState, showDialog, onShare, context, null, 4)
                        composer.k0(effect)
                        listEffect = effect
                    }
                    composer.p(false)
                    j1.j_2.f(composer, listState, listEffect as Function2<*, *, *>)
                    // 88f is the second value passed to h0.f_2.d.
                    val contentPadding = h0.f_2.d(0.0f, 88f, 7)
                    val fillMaxSize = c2_2.c
                    composer.Z(-307531970)
                    val listContentChanged = composer.h(pagingItems) or composer.f(listState) or
                        composer.f(expandedState) or composer.f(onShare) or composer.f(showDialog) or
                        composer.h(screenName) or composer.f(onCardClick) or composer.f(onCloseClick)
                    var listContent = composer.N()
                    if (listContentChanged || listContent === empty) {
                        // TimelineListContent also captures lastRetryState and retryState, which
                        // are not among the compared inputs, so only the eight checked values
                        // trigger a rebuild.
                        listContent = TimelineListContent(
                            pagingItems,
                            expandedState,
                            onShare,
                            showDialog,
                            screenName,
                            onCardClick,
                            onCloseClick,
                            listState,
                            lastRetryState,
                            retryState
                        )
                        composer.k0(listContent)
                    }
                    composer.p(false)
                    // The list receives the padding, listState, the cached content builder and
                    // fillMaxSize.
                    d40.f0_2.b(
                        390,
                        504,
                        null,
                        null,
                        null,
                        contentPadding,
                        listState,
                        composer,
                        listContent as Function1<*, *>,
                        null,
                        fillMaxSize,
                        false
                    )
                    composer.p(false)
                }
            }
            // The indicator's refreshing flag comes from selectedState, not from the paging load
            // state.
            val refreshing = selectedState.value
            // Pull-to-refresh indicator colors follow the system theme
            val containerColor = if (b0.n_2.r(composer)) {
                composer.Z(-307448872)
                (composer.j(AppTheme.LocalAppColors) as AppColors).surfaceDark
            } else {
                composer.Z(-307447844)
                (composer.j(AppTheme.LocalAppColors) as AppColors).surface
            }
            // Closes whichever of the two Z groups the branch above opened; the indicator colour
            // below repeats the pattern with its own keys.
            composer.p(false)
            // b0.n_2.r is called a second time to pick primaryDark or primary.
            val indicatorColor = if (b0.n_2.r(composer)) {
                composer.Z(-307444841)
                (composer.j(AppTheme.LocalAppColors) as AppColors).primaryDark
            } else {
                composer.Z(-307443846)
                (composer.j(AppTheme.LocalAppColors) as AppColors).primary
            }
            composer.p(false)
            val indicatorAlignment = x1.c_2.e
            val boxScope = h0.u_2.a
            // The indicator uses the same e1.l value that was handed to the content modifier,
            // aligned with x1.c_2.e through boxScope.
            e1.g_2.b(
                refreshing,
                refreshState,
                boxScope.a(baseModifier, indicatorAlignment),
                containerColor,
                indicatorColor,
                true,
                composer,
                196672
            )
            // The snackbar host is aligned with x1.c_2.S and padded by 16f. It shows the
            // SnackbarShower held in coroutineScope with AdsScreenSingletons.snackbar.
            Snackbars.AppSnackbarHost(
                snackbarHost,
                h0.f_2.y(boxScope.a(baseModifier, x1.c_2.S), 16f),
                AdsScreenSingletons.snackbar,
                composer,
                390
            )
            // The first p(true) closes the content box and the second closes the row opened at the
            // top.
            composer.p(true)
            composer.p(true)
        }
        return Unit
    }
}
