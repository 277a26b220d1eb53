/*
 * Runs on each lifecycle resume. When enabled, visible and not refreshing, it sends an EventScreen
 * carrying the clicked flag and the subtab title, then clears that flag and the inview items and
 * sets visibleState to true. On pause or dispose, visibleState goes back to false.
 */
package app.coroutines

import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.paging.compose.LazyPagingItems
import app.analytics2.AnalyticsService
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import analytics.event.EventScreen
import timeline.TimelineViewModel

/**
 * 表示の際のイベントを処理
 */
class TimelineResumeEffect(
    val isEnabled           : Boolean,
    val isVisible           : Boolean,
    val isRefreshing        : Boolean,
    val eventSender         : AnalyticsService,
    val analyticsParameter  : ScreenName,
    val subTabTitle         : String?,
    val viewModel           : TimelineViewModel,
    val clickedState        : MutableState<Boolean>,
    val pagingItems         : LazyPagingItems<*>,
    val loadingState        : MutableState<Boolean>,
    val visibleState        : MutableState<Boolean>
) : (LifecycleResumePauseEffectScope) -> LifecyclePauseOrDisposeEffectResult {

    override fun invoke(lifeCycleOwner: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
        // If any of the three checks fails, nothing is sent or changed, but the pause handler
        // below is still registered.
        if (isEnabled)
            if (isVisible)
                if (!isRefreshing) {
                    val createFlag = clickedState.value
                    val screenEvent = EventScreen(
                        screenName = analyticsParameter,
                        createFlag = createFlag,
                        currentScreenSubgenre = subTabTitle
                    )
                    eventSender.send(screenEvent)
                    // The tree's reload on resume (the R8-merged coroutine a1.d1_2, kind 23) is in no tree file.
                    // Cleared only after the event is sent, so the next resume reports false
                    // unless the flag is set again.
                    clickedState.value = false
                    // Cleared only on the reporting path, after the event is sent.
                    viewModel.timelineItemInviewHandler.clearInviewItems()
                    visibleState.value = true
                }
        // Registered on every resume, so visibleState ends up false after each pause, even when
        // the checks above blocked the event.
        return lifeCycleOwner.onPauseOrDispose { visibleState.value = false }
    }
}
