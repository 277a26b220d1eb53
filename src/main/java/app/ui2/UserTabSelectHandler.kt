/*
 * Wraps each selected KeywordCategory in a new UserTabAction, built with the captured view model
 * and analytics service, and hands it to x60.b0_2.w on the captured scope. Mode 0 builds action 0,
 * and every other mode builds action 1.
 */
package app.ui2

import app.timeline2.FollowTimelineViewModel
import app.analytics2.AnalyticsService
import app.tabs.KeywordCategory

/**
 * Launches a [UserTabAction] for the selected user tab; [mode] selects the action.
 */
class UserTabSelectHandler(
    val scope: x60.z_2,
    val sportsState: FollowTimelineViewModel,
    val eventSender: AnalyticsService,
    val mode: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // An argument that is not a KeywordCategory throws ClassCastException here.
                val userTab = p1 as KeywordCategory
                val action = UserTabAction(sportsState, userTab, eventSender, null, 0)
                x60.b0_2.w(scope, null, null, action, 3)
                return Unit
            }

            else -> {
                val userTab = p1 as KeywordCategory
                val action = UserTabAction(sportsState, userTab, eventSender, null, 1)
                x60.b0_2.w(scope, null, null, action, 3)
                return Unit
            }
        }
    }
}
