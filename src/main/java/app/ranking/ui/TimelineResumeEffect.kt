/*
 * Handles resume and pause for a ranking tab. On resume it records whether the selection changed
 * since the last resume. If the tab is also selected, visible, not refreshing and not suppressed,
 * it sends a screen event, starts a timeline refresh, resets the ads-type flag, clears in-view
 * items and marks the tab shown. On pause or dispose it marks the tab not shown.
 */
package app.ranking.ui

import analytics.event.EventScreen
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.paging.compose.LazyPagingItems
import app.analytics2.AnalyticsService
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import ads.source.types.TimelineItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TimelineResumeEffect(
    val isSelected: Boolean,
    val isVisible: Boolean,
    val isRefreshing: Boolean,
    val analytics: AnalyticsService,
    val screenName: ScreenName,
    val gid: Int?,
    val viewModel: RankingViewModel,
    val coroutineScope: CoroutineScope,
    val wasSelectedState: MutableState<Boolean>,
    val isSuppressedState: State<Boolean>,
    val adsTypeState: MutableState<Boolean>,
    val pagingItems: LazyPagingItems<List<TimelineItem>>,
    val refreshTargetState: MutableState<Any?>,
    val isShownState: MutableState<Boolean>
) : (LifecycleResumePauseEffectScope) -> LifecyclePauseOrDisposeEffectResult {
    override fun invoke(scope: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
        // This is compared before the update below. For example, if wasSelected was false and
        // isSelected is true, the result is true, and the refresh then gets false as its second
        // argument.
        val selectionChanged = wasSelectedState.value != isSelected
        // This is updated on every resume, even when no event is sent, so the next comparison is
        // against this resume.
        wasSelectedState.value = isSelected

        if (isSelected && isVisible) {
            if (!isRefreshing && !isSuppressedState.value) {
                analytics.send(
                    EventScreen(
                        screenName = screenName,
                        createFlag = adsTypeState.value,
                        datepickerIndex = gid,
                        currentScreenSubgenre = viewModel.genreId
                    )
                )
                // Not awaited, so the flags below are set before the refresh finishes. A return to
                // the same selection keeps the genre's ads.
                coroutineScope.launch { viewModel.refreshTimeline(false, !selectionChanged) }

                // The event above reads adsTypeState before this reset, so createFlag is true only
                // on the first qualifying resume after adsTypeState has been set to true.
                adsTypeState.value = false
                viewModel.timelineItemInviewHandler.clearInviewItems()
                isShownState.value = true
            }
        }

        // The cleanup runs when the lifecycle pauses or when the effect leaves composition,
        // whichever happens first.
        return scope.onPauseOrDispose { isShownState.value = false }
    }
}
