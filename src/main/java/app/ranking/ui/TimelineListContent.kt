/*
 * Builds the lazy list body for a paged ranking timeline. It emits one row per paged entry, each
 * drawn by TimelineItemsContent with the same shared state and services, and adds a loading footer
 * while the next page is being appended. It implements the LazyListScope function type, so it can
 * be passed directly as the list's content block.
 */
package app.ranking.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.analytics2.AnalyticsService
import app.ui.ClassifyTextContinuation
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.domain.timeline.article.model.TimelineItem

class TimelineListContent(
    val pagingItems: LazyPagingItems<List<TimelineItem>>,
    val viewModel: RankingViewModel,
    val isSelected: Boolean,
    val isVisible: Boolean,
    val itemsState: MutableState<List<TimelineItem>>,
    val gid: Int?,
    val displayState: MutableState<Any?>,
    val screenName: ScreenName,
    val context: Context,
    val analytics: AnalyticsService,
    val lazyListState: LazyListState,
    val headerVisibleState: MutableState<Boolean>,
    val adsEnabledState: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // count follows itemCount, which grows as Paging loads pages, and stable keys from
        // ClassifyTextContinuation let the list keep each row's state and scroll position when new
        // pages arrive.
        scope.items(
            count = pagingItems.itemCount,
            key = ClassifyTextContinuation(pagingItems, 2)
        ) { index ->
            TimelineItemsContent(
                pagingItems,
                isSelected,
                isVisible,
                viewModel,
                itemsState,
                gid,
                displayState,
                screenName,
                context,
                analytics,
                lazyListState,
                headerVisibleState,
                adsEnabledState
            )(this, index)
        }
        // Loading footer while the next page is appended
        if (pagingItems.loadState.append is LoadState.Loading) {
            scope.item(content = TimelineSlots.ITEM)
        }
    }
}
