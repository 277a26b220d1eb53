/*
 * Builds the composable body of the following list. Two effects react first: one to changes in the
 * paging refresh state and one to changes in the header state. The current ViewState then selects
 * one of four renderings: a lazy column of loaded content, an error screen with retry, a paged
 * list with in-view tracking, or a refresh indicator. The paged branch splits again on the paging
 * refresh state, so a first load or first failure replaces the list only while no items are
 * present. listState, showError and selectedTabState are threaded through to every content and
 * retry builder.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.coroutine.ResultSupplier
import app.analytics2.AnalyticsService
import app.background.tasks.CoroutineScopeHolder
import app.header.HeaderState
import app.indicator.RefreshIndicator
import app.inview.ListInviewTracker
import app.scroll.scrollToTop
import app.timeline2.CategoryEmpty
import app.timeline2.CategoryLoading
import app.timeline2.ErrorUiState
import app.timeline2.FollowTimelineViewModel
import app.timeline2.LoadedUiState
import app.timeline2.ViewState

/**
 * All parameters are captured by the returned lambda; the MutableState parameters are read inside
 * it, so changes to them trigger recomposition.
 */
fun followingListContent(
    pagingItems: LazyPagingItems<*>,
    isSelectedTab: Boolean,
    isRefreshing: Boolean,
    onReload: (Any?) -> Unit,
    onReloaded: (Any?) -> Unit,
    listState: MutableState<ViewState>,
    coroutineScope: CoroutineScopeHolder,
    viewModel: FollowTimelineViewModel,
    headerState: HeaderState,
    onHeaderClick: () -> Unit,
    analyticsService: AnalyticsService,
    onRetry: () -> Unit,
    onTabChange: () -> Unit,
    scrollRequested: Boolean,
    selectedTabName: String,
    lazyListState: LazyListState,
    onScrollHandled: () -> Unit,
    isInviewEnabled: MutableState<Boolean>,
    selectedTabState: MutableState<*>,
    showError: MutableState<Boolean>,
): @Composable () -> Unit = {
    Box(Modifier.fillMaxWidth()) {
        // Keyed on the refresh LoadState, this effect restarts handleRefreshState on each
        // transition (such as Loading to NotLoading) and cancels any run still in progress.
        LaunchedEffect(pagingItems.loadState.refresh) {
            handleRefreshState(pagingItems, isSelectedTab, isRefreshing, onReload, onReloaded)
        }
        // Restarts only when the header state inside the current view state changes, not on every
        // change to listState.
        LaunchedEffect(listState.value.headerState) {
            syncHeaderState(listState, coroutineScope, viewModel, 0)
        }
        // Reading listState.value here subscribes this body to the state, so assigning a new
        // ViewState recomposes it into the matching branch.
        when (listState.value) {
            is LoadedUiState -> {
                val content = remember(
                    headerState, onHeaderClick, listState, analyticsService, onRetry, onTabChange,
                    coroutineScope, viewModel, onReload, onReloaded, pagingItems,
                ) {
                    LoadedListContent(
                        headerState, onHeaderClick, analyticsService, onRetry, onTabChange, coroutineScope,
                        viewModel, onReload, listState, onReloaded, pagingItems, selectedTabState, showError,
                    )
                }
                // No state argument is passed, so this column keeps its own remembered scroll
                // position, separate from lazyListState, which the paged branch uses. The 88 dp
                // bottom padding leaves space below the last item.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 88.dp),
                    content = content,
                )
            }

            is ErrorUiState -> {
                // The value is re-read and cast explicitly because MutableState.value is an
                // interface property, which Kotlin cannot smart-cast from the when branch.
                val error = (listState.value as ErrorUiState).error
                // Each of the three error sites passes its own integer to ResultSupplier and
                // RetryAction, and each wraps them in remember, so every instance survives
                // recomposition.
                val errorAction = remember { ResultSupplier(16) }
                val retryAction = remember(onReload, coroutineScope, listState, viewModel, onReloaded, pagingItems) {
                    RetryAction(onReload, coroutineScope, viewModel, onReloaded, pagingItems, selectedTabState, listState, 0)
                }
                ShowErrorContent(
                    error, errorAction, retryAction,
                    showError = showError.value,
                )
            }

            is CategoryLoading -> {
                val context: Context = LocalContext.current
                // The spinner appears only when a refresh is in flight and nothing is loaded yet.
                // If a refresh starts while 20 rows are already shown, itemCount is 20 and the
                // list stays on screen.
                if (pagingItems.loadState.refresh is LoadState.Loading && pagingItems.itemCount == 0) {
                    RefreshIndicator(Modifier.padding(top = 8.dp))
                } else if (pagingItems.loadState.refresh is LoadState.Error && pagingItems.itemCount == 0) {
                    // In this branch, the error comes from the paging library's load state rather
                    // than from listState.
                    val error = (pagingItems.loadState.refresh as LoadState.Error).error
                    val errorAction = remember { ResultSupplier(17) }
                    val retryAction = remember(onReload, coroutineScope, listState, viewModel, onReloaded, pagingItems) {
                        RetryAction(onReload, coroutineScope, viewModel, onReloaded, pagingItems, selectedTabState, listState, 1)
                    }
                    ShowErrorContent(
                        error, errorAction, retryAction,
                        showError = showError.value,
                    )
                } else {
                    // Restarts whenever a scroll is requested or the selected tab name changes.
                    LaunchedEffect(scrollRequested, selectedTabName) {
                        scrollToTop(scrollRequested, selectedTabName, lazyListState, onScrollHandled, 2)
                    }
                    // History is collected with lifecycle awareness: it starts as an empty
                    // immutable map until the first emission, and collection pauses while the
                    // lifecycle is below STARTED.
                    val inviewHistory = viewModel.inviewHistory.collectAsStateWithLifecycle(
                        initialValue = toImmutable(emptyMap()),
                        lifecycle = LocalLifecycleOwner.current.lifecycle,
                    )
                    val topVisibleItemIndexState = remember { derivedStateOf(TopVisibleIndex(headerState, 0)) }
                    // Reading the derived value subscribes to its result only, so recomposition
                    // happens when the computed index changes, not whenever one of its inputs
                    // changes.
                    val topVisibleItemIndex = topVisibleItemIndexState.value
                    val selectedTabIndex = viewModel.selectedTabIndex
                    val onItemAction = remember(viewModel, context) { ItemActionHandler(viewModel, context, 0) }
                    // The enabled flag is passed as a plain value read from isInviewEnabled, so
                    // toggling that state recomposes this call with the new flag.
                    ListInviewTracker(
                        "follow",
                        isInviewEnabled.value,
                        pagingItems,
                        lazyListState,
                        topVisibleItemIndex,
                        selectedTabIndex,
                        inviewHistory,
                        onItemAction,
                    )
                    // The State object itself, not its current value, is handed to the content
                    // builder, so items can read the latest follow status while they compose.
                    val followStatus = viewModel.followStatus.collectAsStateWithLifecycle()
                    val content = remember(
                        headerState, onHeaderClick, pagingItems, lazyListState, followStatus, viewModel,
                        inviewHistory, context,
                    ) {
                        PagedListContent(
                            headerState, pagingItems, onHeaderClick, followStatus, viewModel, inviewHistory,
                            context, lazyListState, isInviewEnabled, showError, selectedTabState,
                        )
                    }
                    // Unlike the loaded branch, this column is bound to lazyListState, so
                    // scrollToTop and ListInviewTracker act on the scroll position that is
                    // actually displayed.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = lazyListState,
                        contentPadding = PaddingValues(bottom = 88.dp),
                        content = content,
                    )
                }
            }

            is CategoryEmpty -> {
                // An empty category shows the refresh indicator instead of any list or message.
                RefreshIndicator(Modifier.padding(top = 8.dp))
            }
        }
    }
}
