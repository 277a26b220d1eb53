package app.coroutines

import app.analytics2.AnalyticsService
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import analytics.event.EventScreen

/**
 * 表示の際のイベントを処理
 */
class TimelineResumeEffect(
    val isEnabled           : Boolean,
    val isVisible           : Boolean,
    val isRefreshing        : Boolean,
    val eventSender         : AnalyticsService,
    val analyticsParameter  : ScreenName,
    val subTabTitle         : String,
    val coroutineScope      : x60.z_2,
    val viewModel           : SportsSubTabViewModel,
    val clickedState        : j1.z0_2,
    val pagingItems         : s8.b_2,
    val loadingState        : j1.z0_2,
    val visibleState        : j1.z0_2
) : Function1<Any?, Any> {

    override fun invoke(lifeCycleOwner: Any?): Any {
        val effectScope = lifeCycleOwner as z5.d_2
        // The event is sent only when enabled, visible and not refreshing. Otherwise only the
        // callback below is returned.
        if (isEnabled)
            if (isVisible)
                if (!isRefreshing) {
                    val sender = eventSender
                    val createFlag = clickedState.value
                    val screenName = analyticsParameter
                    val subgenre = subTabTitle
                    val screenEvent = EventScreen(
                        screenName = screenName,
                        createFlag = (createFlag as Boolean),
                        currentScreenSubgenre = subgenre
                    )
                    sender.send(screenEvent)
                    val function = a1.d1_2(viewModel, pagingItems, loadingState, null, 23)
                    x60.b0_2.w(coroutineScope, null, null, function, 3)
                    // Cleared only after the event is sent, so the next resume reports false
                    // unless the flag is set again.
                    clickedState.value = false
                    viewModel.timelineItemInviewHandler.reset()
                    visibleState.value = true
                }
        // Returned on every path, including when nothing was sent.
        return ErrorCallback(effectScope, visibleState, 0)
    }
}
