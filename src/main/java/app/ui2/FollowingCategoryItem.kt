/*
 * Builds the content lambda for one lazy-list item in the following category, choosing what to
 * show from the shared list state. When that state holds a loaded result, it renders a pager with
 * a banner, wired to section-enter, section-exit and item-click handlers. Otherwise it renders
 * error content with a retry action. Each handler is remembered against the inputs it captures, so
 * recomposition reuses the same instance until one of those inputs changes.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.coroutine.ResultSupplier
import app.analytics2.AnalyticsService
import app.background.tasks.CoroutineScopeHolder
import app.pager.FollowingPagerWithBanner
import app.timeline2.ErrorUiState
import app.timeline2.FollowTimelineViewModel
import app.timeline2.LoadedUiState
import app.timeline2.ViewState
import app.tracking.TrackedAction

/**
 * The returned lambda reads listState.value while composing, so replacing the state (for example,
 * loaded to error) recomposes the item and switches branches.
 */
fun followingCategoryItem(
    analyticsService: AnalyticsService,
    onRetry: () -> Unit,
    onTabChange: () -> Unit,
    coroutineScope: CoroutineScopeHolder,
    viewModel: FollowTimelineViewModel,
    onReload: (Any?) -> Unit,
    listState: MutableState<ViewState>,
    onReloaded: (Any?) -> Unit,
    pagingItems: LazyPagingItems<*>,
    selectedTabState: MutableState<*>,
    showError: MutableState<Boolean>,
): @Composable LazyItemScope.() -> Unit = {
    val loaded = listState.value as? LoadedUiState
    if (loaded != null) {
        // The remember keys force a new TrackedAction when analyticsService or onRetry changes;
        // otherwise the pager keeps receiving the same callback object across recompositions.
        val sectionEnter = remember(analyticsService, onRetry) {
            TrackedAction(analyticsService, onRetry, 2)
        }
        val sectionExit = remember(analyticsService, onTabChange) {
            TrackedAction(analyticsService, onTabChange, 3)
        }
        val onItemClick = remember(coroutineScope, viewModel, analyticsService) {
            CategoryClickHandler(coroutineScope, viewModel, analyticsService, 0)
        }
        FollowingPagerWithBanner(
            loaded,
            onSectionEnter = sectionEnter,
            onSectionExit = sectionExit,
            onItemClick = onItemClick,
            modifier = Modifier.fillMaxSize(),
        )
    } else {
        // Any state that is neither loaded nor ErrorUiState (for example, a loading state) falls
        // back to a newly created Exception, so ShowErrorContent always receives a non-null error.
        val error = (listState.value as? ErrorUiState)?.error ?: Exception("")
        // With no keys, this ResultSupplier is created once and kept for as long as this item
        // stays in the composition.
        val errorAction = remember { ResultSupplier(18) }
        val retryAction = remember(onReload, coroutineScope, listState, viewModel, onReloaded, pagingItems) {
            RetryAction(onReload, coroutineScope, viewModel, onReloaded, pagingItems, selectedTabState, listState, 2)
        }
        ShowErrorContent(
            error, errorAction, retryAction,
            showError = showError.value,
        )
    }
}
