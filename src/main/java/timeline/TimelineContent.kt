/*
 * Builds the timeline tab's screen as a composable function object: invoke receives a composer and
 * a change mask, then emits a column holding a header box and a weighted content box. The content
 * box uses the paging items' refresh state and item count to pick one of four views: an s_2-free
 * loading branch for a u_2 state with no items, an error view with retry for an r8.t_2 state with
 * no items, the m.a call for any other empty state, or the list with its refresh indicator and
 * snackbar host. Callbacks and suspend blocks are cached in the composer's slots and rebuilt only
 * when a compared input changes. Every group opened with Z is closed by p(false), and every node
 * is closed by p(true), so the calls must stay paired.
 */
package timeline

import action.TimelineActionHandler
import android.content.Context
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.google.android.gms.internal.measurement.g5_2
import app.ui.progress.l
import animation.sheet.w2_2
import h0.c2_2
import h0.f0_2
import h0.g1_2
import h0.r1_2
import h0.r_2
import h0.v_2
import h0.w_2
import app.state.n_2
import app.state.o1_2
import app.state.s_2
import app.state.w1_2
import app.state.y2_2
import app.state.z0_2
import kotlin.collections.r0_2
import app.ui.search.m
import app.suspend2.u_2
import theme.AppColors
import theme.LocalAppColors
import ui.layout.q0_2
import x1.q_2
import x1.t_2
import x60.z_2
import app.tabs3.t1_2
import z.f1_2

/**
 * Holds every input the screen needs so the whole screen can be passed around as a two-argument
 * function. The fields are read only inside invoke, and dividerVisible and isRefreshing are read
 * through value at composition time.
 */
class TimelineContent(
    val pullRefreshState: l,
    val tab: TimelineTab,
    val actionHandler: TimelineActionHandler,
    val dividerVisible: z0_2<Boolean>,
    val lazyPagingItems: s8.b_2<*>,
    val coroutineScope: z_2,
    val viewModel: TimelineViewModel,
    val shouldScrollToTop: Boolean,
    val onScrollToTopHandled: () -> Unit,
    val context: Context,
    itemsState: z0_2<Any?>,
    val snackbarHostState: t1_2,
    val isRefreshing: z0_2<Boolean>,
    val pagingState: z0_2<Any?>,
    val selectedItem: z0_2<Any?>,
) : Function2<Any?, Any?, Unit> {
    /**
     * Re-exposes the constructor's z0_2 holder under the y2_2 type, which compiles only because
     * z0_2 is a y2_2. The list content lambda captures this property and compares it for changes.
     */
    val itemsState: y2_2<Any?> = itemsState

    /**
     * p1 must be the s_2 composer and p2 a Number carrying the change mask. Any other argument
     * types throw ClassCastException at the casts below.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as s_2
        // A masked value of 2 means no argument changed. If C() also allows skipping, T() skips
        // the whole body. For example, a mask of 6 gives 6 and 3 = 2.
        if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
            composer.T()
        } else {
            // Root column node
            val columnMeasurePolicy: w_2 = v_2.a(h0.l.c, x1.c_2.X, composer, 0)
            val columnKeyHash = composer.T.hashCode()
            val columnLocals: o1_2 = composer.l()
            val modifier: q_2 = q_2.d
            val columnModifier: t_2 = x1.a_2.c(composer, modifier)
            val nodeFactory: x2.f_2 = x2.g_2.b
            composer.d0()
            // On first insertion (S true) the node is created from nodeFactory; otherwise n0
            // reuses the node already at this position. The header and content boxes repeat the
            // same start.
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.n0()
            }
            val setMeasurePolicy: x2.e_2 = x2.g_2.g
            // The setters must run in this order: measure policy, locals, key hash, the
            // deferred-reuse value, then modifier. The modifier goes last because x1.a_2.c
            // materialized it earlier against this composer.
            j1.j_2.F(composer, columnMeasurePolicy, setMeasurePolicy)
            val setResolvedLocals: x2.e_2 = x2.g_2.f
            j1.j_2.F(composer, columnLocals, setResolvedLocals)
            val setCompositeKeyHash: x2.e_2 = x2.g_2.j
            j1.j_2.x(composer, columnKeyHash, setCompositeKeyHash)
            val deferredReuse: x2.d_2 = x2.g_2.k
            j1.j_2.B(composer, deferredReuse)
            val setModifier: x2.e_2 = x2.g_2.d
            j1.j_2.F(composer, columnModifier, setModifier)

            // Header box
            val topStart: x1.j_2 = x1.c_2.d
            val headerMeasurePolicy: q0_2 = r_2.d(topStart, false)
            val headerKeyHash = composer.T.hashCode()
            val headerLocals: o1_2 = composer.l()
            val headerModifier: t_2 = x1.a_2.c(composer, modifier)
            composer.d0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.n0()
            }
            j1.j_2.F(composer, headerMeasurePolicy, setMeasurePolicy)
            j1.j_2.F(composer, headerLocals, setResolvedLocals)
            // sy.a_2.l is passed the same key-hash setter and deferred-reuse value that the column
            // hands separately to x and B.
            sy.a_2.l(headerKeyHash, composer, setCompositeKeyHash, composer, deferredReuse)
            j1.j_2.F(composer, headerModifier, setModifier)
            composer.Z(-1327340161)
            val actionHandler = this.actionHandler
            val actionHandlerChanged = composer.h(actionHandler)
            val tab = this.tab
            val headerClickChanged = actionHandlerChanged or composer.f(tab)
            var headerClick = composer.N()
            val empty: j1.g_2 = n_2.a
            val dividerVisible = this.dividerVisible
            // The header click lambda is rebuilt only when actionHandler or tab changed or the
            // slot still holds the empty marker. dividerVisible is captured as a holder rather
            // than compared, so the lambda sees later value changes without being rebuilt.
            if (headerClickChanged || headerClick === empty) {
                headerClick = xw.v_2(actionHandler, tab, dividerVisible, 2)
                composer.k0(headerClick)
            }
            val onHeaderClick = headerClick as () -> Unit
            composer.p(false)
            com.bumptech.glide.f_2.l(tab, onHeaderClick, dividerVisible.value, null, composer, 0)
            composer.Z(-1327323891)
            // The accent divider is emitted only while dividerVisible is true. The same 2f value
            // goes to both the padding call and the size call, so editing dividerSize changes
            // both.
            if (dividerVisible.value) {
                val dividerSize = 2f
                w2_2.c(
                    c2_2.e(h0.f_2.C(modifier, 0.0f, dividerSize, 0.0f, 0.0f, 13), dividerSize).c(c2_2.a),
                    (composer.j(LocalAppColors) as AppColors).accent,
                    e2.t_2.f, 0, 0.0f, composer, 390, 24,
                )
            }
            // p(false) closes the divider group opened with key -1327323891, and p(true) ends the
            // header box node.
            composer.p(false)
            composer.p(true)

            // Pull-to-refresh content box
            if (!(1.0f > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero")
            }
            val weight = g1_2(1.0f, true)
            val pullRefreshState = this.pullRefreshState
            // The content box's modifier chain combines the 1.0f weight with pullRefreshState
            // through g5_2.Y before h0.f_2.t wraps it.
            val contentModifier: t_2 = h0.f_2.t(g5_2.Y(weight, pullRefreshState, true))
            val contentMeasurePolicy: q0_2 = r_2.d(topStart, false)
            val contentKeyHash = composer.T.hashCode()
            val contentLocals: o1_2 = composer.l()
            val materializedContentModifier: t_2 = x1.a_2.c(composer, contentModifier)
            composer.d0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.n0()
            }
            j1.j_2.F(composer, contentMeasurePolicy, setMeasurePolicy)
            j1.j_2.F(composer, contentLocals, setResolvedLocals)
            sy.a_2.l(contentKeyHash, composer, setCompositeKeyHash, composer, deferredReuse)
            j1.j_2.F(composer, materializedContentModifier, setModifier)
            val lazyPagingItems = this.lazyPagingItems
            // The refresh state is read once here to serve as the effect key. The branch checks
            // below re-read e().a each time.
            val refreshLoadState = lazyPagingItems.e().a
            composer.Z(-1327299227)
            val pagingItemsChanged = composer.h(lazyPagingItems)
            val coroutineScope = this.coroutineScope
            val loadEffectChanged = pagingItemsChanged or composer.h(coroutineScope)
            var loadEffect = composer.N()
            // The load-state block is rebuilt only when lazyPagingItems or coroutineScope change.
            // dividerVisible, isRefreshing, snackbarHostState and pagingState are captured without
            // being compared.
            if (loadEffectChanged || loadEffect === empty) {
                loadEffect = cx.t_2(
                    lazyPagingItems, coroutineScope, dividerVisible, isRefreshing, snackbarHostState, pagingState, null,
                )
                composer.k0(loadEffect)
            }
            val onRefreshLoadState = loadEffect as suspend z_2.() -> Unit
            composer.p(false)
            j1.j_2.f(composer, refreshLoadState, onRefreshLoadState)
            // Branch order decides the view. A u_2 state with zero items is checked first, then
            // r8.t_2 with zero items, then any other empty state. For example, an r8.t_2 state
            // with 5 items skips all three and shows the list.
            if (lazyPagingItems.e().a is u_2 && lazyPagingItems.c() == 0) {
                composer.Z(1804221680)
                eb.c_2.j(6, 0, composer, c2_2.c)
                composer.p(false)
            } else {
                val isRefreshError = lazyPagingItems.e().a is r8.t_2
                val viewModel = this.viewModel
                if (isRefreshError && lazyPagingItems.c() == 0) {
                    composer.Z(1804420483)
                    // This cast repeats the isRefreshError check, but on a fresh read of e().a.
                    val error = (lazyPagingItems.e().a as r8.t_2).b
                    composer.Z(-1327260230)
                    val errorActionChanged = composer.f(tab)
                    var errorAction = composer.N()
                    if (errorActionChanged || errorAction === empty) {
                        errorAction = u1.j_2(tab, 21)
                        composer.k0(errorAction)
                    }
                    val onErrorAction = errorAction as () -> Unit
                    composer.p(false)
                    composer.Z(-1327246844)
                    // Retry is rebuilt when the scope, viewModel or paging items change.
                    // dividerVisible and pagingState are captured only.
                    val retryChanged = composer.h(coroutineScope) or composer.f(viewModel) or composer.h(lazyPagingItems)
                    var retry = composer.N()
                    if (retryChanged || retry === empty) {
                        retry = ax.d_2(dividerVisible, coroutineScope, viewModel, lazyPagingItems, pagingState)
                        composer.k0(retry)
                    }
                    val onRetry = retry as () -> Unit
                    composer.p(false)
                    com.bumptech.glide.c_2.i(error, onErrorAction, onRetry, null, false, composer, 0, 24)
                    composer.p(false)
                } else if (lazyPagingItems.e().a !is u_2 && lazyPagingItems.c() == 0) {
                    composer.Z(1805258134)
                    m.a(null, composer, 0)
                    composer.p(false)
                } else {
                    // kb.b_2.r receives both group keys and actionHandler. Its result is combined
                    // with the tab check to decide whether f1_2 is rebuilt.
                    val scrollCallbackChanged =
                        kb.b_2.r(composer, 1805552169, -1327233611, actionHandler) or composer.f(tab)
                    var scrollCallback = composer.N()
                    if (scrollCallbackChanged || scrollCallback === empty) {
                        scrollCallback = f1_2(2, actionHandler, tab)
                        composer.k0(scrollCallback)
                    }
                    val onScroll = scrollCallback as (Any?) -> Unit
                    composer.p(false)
                    val listState: j0.v_2 = g30.a_2.T(composer, onScroll)
                    val shouldScrollToTop = this.shouldScrollToTop
                    composer.Z(-1327220640)
                    val scrollStateChanged = composer.g(shouldScrollToTop) or composer.f(listState)
                    val onScrollToTopHandled = this.onScrollToTopHandled
                    val scrollToTopChanged = scrollStateChanged or composer.f(onScrollToTopHandled)
                    var scrollToTopEffect = composer.N()
                    // This effect depends on shouldScrollToTop, listState and
                    // onScrollToTopHandled. The next line keys it on shouldScrollToTop alone.
                    if (scrollToTopChanged || scrollToTopEffect === empty) {
                        scrollToTopEffect = dx.t_2(shouldScrollToTop, listState, onScrollToTopHandled, null, 4)
                        composer.k0(scrollToTopEffect)
                    }
                    val onScrollToTop = scrollToTopEffect as suspend z_2.() -> Unit
                    composer.p(false)
                    j1.j_2.f(composer, shouldScrollToTop, onScrollToTop)
                    // Reading displayItemsFlow.value creates the lazy advertisement flow that it
                    // maps, so the first composition of the list branch creates both flows.
                    val displayItems = jk.t1_2.k(
                        viewModel.displayItemsFlow.value as a70.i_2<Any?>,
                        com.bumptech.glide.e_2.N(r0_2.c()),
                        (composer.j(LocalLifecycleOwner) as y5.s_2).k(),
                        null, composer, 0, 12,
                    )
                    composer.Z(-1327199368)
                    val itemEffectStateChanged = composer.f(listState) or composer.h(lazyPagingItems) or
                        composer.f(viewModel) or composer.f(displayItems)
                    val context = this.context
                    val itemEffectChanged = itemEffectStateChanged or composer.h(context)
                    var itemEffect = composer.N()
                    if (itemEffectChanged || itemEffect === empty) {
                        // The list-state block captures the display items and context, and is
                        // keyed on listState below. A changed displayItems value therefore
                        // rebuilds the block without changing its key.
                        itemEffect = ax.f_2(listState, lazyPagingItems, viewModel, displayItems, context, null, 26)
                        composer.k0(itemEffect)
                    }
                    val onListStateChanged = itemEffect as suspend z_2.() -> Unit
                    composer.p(false)
                    j1.j_2.f(composer, listState, onListStateChanged)
                    val contentPadding: r1_2 = h0.f_2.d(0.0f, 88, 7)
                    val fillMaxSize: f0_2 = c2_2.c
                    composer.Z(-1327116372)
                    val listInputsChanged = composer.h(lazyPagingItems) or composer.f(listState)
                    val itemsState = this.itemsState
                    val listContentChanged = listInputsChanged or composer.f(itemsState) or composer.f(viewModel) or
                        composer.f(tab) or composer.f(displayItems) or composer.h(context)
                    var listContent = composer.N()
                    // The list content is rebuilt when any compared input changes. selectedItem
                    // and pagingState are captured without being compared.
                    if (listContentChanged || listContent === empty) {
                        listContent = w1_2(
                            lazyPagingItems, itemsState, viewModel, tab, displayItems, context, listState, selectedItem,
                            pagingState,
                        )
                        composer.k0(listContent)
                    }
                    val listItems = listContent as (Any?) -> Unit
                    composer.p(false)
                    // The same listState goes to the list and to the scroll-to-top and list-state
                    // blocks above, so all of them act on one scroll position.
                    d40.f0_2.b(
                        390, 504, null, null, null, contentPadding, listState, composer, listItems, null, fillMaxSize,
                        false,
                    )
                    val refreshing = isRefreshing.value
                    val indicatorBackground: Long
                    // b0.n_2.r selects both indicator colors. When it is true the colors are
                    // elevatedBackground and onBackground; when it is false they are background
                    // and accent. Each read has its own group key.
                    if (b0.n_2.r(composer)) {
                        composer.Z(-1327018024)
                        indicatorBackground = (composer.j(LocalAppColors) as AppColors).elevatedBackground
                    } else {
                        composer.Z(-1327016996)
                        indicatorBackground = (composer.j(LocalAppColors) as AppColors).background
                    }
                    composer.p(false)
                    val indicatorContent: Long
                    if (b0.n_2.r(composer)) {
                        composer.Z(-1327013865)
                        indicatorContent = (composer.j(LocalAppColors) as AppColors).onBackground
                    } else {
                        composer.Z(-1327012870)
                        indicatorContent = (composer.j(LocalAppColors) as AppColors).accent
                    }
                    composer.p(false)
                    val topCenter: x1.j_2 = x1.c_2.e
                    val boxScope: h0.u_2 = h0.u_2.a
                    // The refresh indicator is aligned at topCenter inside the content box and
                    // follows isRefreshing.value read just above.
                    e1.g_2.b(
                        refreshing, pullRefreshState, boxScope.a(modifier, topCenter), indicatorBackground,
                        indicatorContent, true, composer, 196672,
                    )
                    ob.g_2.R(snackbarHostState, h0.f_2.y(boxScope.a(modifier, x1.c_2.S), 16), b_2.b, composer, 390)
                    composer.p(false)
                }
            }
            // The two p(true) calls end the content box node and then the root column node,
            // matching the two node starts still open.
            composer.p(true)
            composer.p(true)
        }
    }
}
