/*
 * Turns one callback value into an analytics event for a fixed screen, with caseIndex, set at
 * construction, choosing both the event type and how p1 is read. Scroll cases cast p1 to Int and
 * send EventScroll, and cases 7 and 9 cast it to Boolean and send EventScreen. The remaining cases
 * ignore p1 and send an EventImpression for a fixed view. Some impression cases hand a callback
 * object back to the caller, and every other case returns Unit.
 */
package app.coroutines

import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import app.analytics2.AnalyticsService
import app.screen.NurturingFontsettingballoonView
import app.screen.NurturingFontsettingballoon2View
import app.screen.TutorialTabsortView
import app.screen.GenreRecommendView
import app.screen.TutorialDaccountView
import app.screen.DialogFirstLoginView
import app.screen.DialogPushPermissionView
import app.login.EmptyCallback
import app.ui.compose.NoOpLifecycleCallback
import app.ui.components.PauseEffectResult
import analytics.event.EventImpression
import analytics.event.EventScreen
import analytics.event.EventScroll
import app.sheet.ActionHandler

/**
 * caseIndex is never range-checked: every value other than 0 to 13, negatives included, goes to
 * the else branch.
 */
class ResumeEffectDispatcher(
    val analyticsService: AnalyticsService,
    val screenName: ScreenName,
    val caseIndex : Int
) : Function1<Any?, Any> {
    /**
     * Each call sends one event through analyticsService before returning; in a casting case, a
     * null or wrongly typed p1 throws before anything is sent.
     */
    override fun invoke(p1: Any?): Any {
        val service = analyticsService
        when (caseIndex) {
            // Cases 0, 2, 4, 5, 6 and 8 share this body: p1 must be an Int and is sent unchanged
            // as scrollDp, so p1 = 240 gives EventScroll(screenName, scrollDp = 240).
            0 -> {
                val scrollY = p1 as Int

                val eventScroll = EventScroll(
                    screenName = screenName,
                    scrollDp = scrollY
                )
                service.send(eventScroll)
            }
            // Impression cases never read p1, so any value, null included, is accepted.
            1 -> {
                val eventImpression = EventImpression(
                    currentScreenName = screenName,
                    buttonId = NurturingFontsettingballoonView
                )
                service.send(eventImpression)
                // Returned instead of Unit, so the caller gets ActionHandler(0) only after the
                // impression is sent; cases 3, 11, 12, 13 and else likewise return their own
                // object.
                return ActionHandler(0)
            }
            2 -> {
                val scrollY = p1 as Int

                val eventScroll = EventScroll(
                    screenName = screenName,
                    scrollDp   = scrollY
                )
                service.send(eventScroll)
            }
            3 -> {
                val eventImpression = EventImpression(
                    currentScreenName = screenName,
                    buttonId = DialogFirstLoginView
                )
                service.send(eventImpression)
                return EmptyCallback()
            }
            4 -> {
                val scrollY = p1 as Int

                val eventScroll = EventScroll(
                    screenName = screenName,
                    scrollDp   = scrollY
                )
                service.send(eventScroll)
            }
            5 -> {
                val scrollY = p1 as Int

                val eventScroll = EventScroll(
                    screenName = screenName,
                    scrollDp   = scrollY
                )
                service.send(eventScroll)
            }
            6 -> {
                val scrollY = p1 as Int

                val eventScroll = EventScroll(
                    screenName = screenName,
                    scrollDp   = scrollY
                )
                service.send(eventScroll)
            }
            // Cases 7 and 9 need p1 as a Boolean and pass it as createFlag, so p1 = true reports
            // the screen with createFlag true.
            7 -> {
                val booleanValue = p1 as Boolean

                val eventScreen = EventScreen(
                    screenName = screenName,
                    createFlag = booleanValue
                )
                service.send(eventScreen)
            }
            8 -> {
                val scrollY = p1 as Int

                val eventScroll = EventScroll(
                    screenName = screenName,
                    scrollDp   = scrollY
                )
                service.send(eventScroll)
            }
            9 -> {
                val booleanValue = p1 as Boolean

                val eventScreen = EventScreen(
                    screenName = screenName,
                    createFlag = booleanValue
                )
                service.send(eventScreen)
            }
            // Unlike the other impression cases, case 10 returns nothing of its own and falls
            // through to the final return Unit.
            10 -> {
                val eventImpression = EventImpression(
                    currentScreenName = screenName,
                    buttonId = DialogPushPermissionView
                )
                service.send(eventImpression)
            }
            11 -> {
                val eventImpression = EventImpression(
                    currentScreenName = screenName,
                    buttonId = NurturingFontsettingballoon2View
                )
                service.send(eventImpression)
                return NoOpLifecycleCallback(1)
            }
            12 -> {
                val eventImpression = EventImpression(
                    currentScreenName = screenName,
                    buttonId = GenreRecommendView
                )
                service.send(eventImpression)
                // Cases 12, 13 and else share PauseEffectResult and differ only in its argument:
                // 0, 1 and 2, in that order.
                return PauseEffectResult(0)
            }
            13 -> {
                val eventImpression = EventImpression(
                    currentScreenName = screenName,
                    buttonId = TutorialDaccountView
                )
                service.send(eventImpression)
                return PauseEffectResult(1)
            }
            else -> {
                val eventImpression = EventImpression(
                    currentScreenName = screenName,
                    buttonId = TutorialTabsortView
                )
                service.send(eventImpression)
                return PauseEffectResult(2)
            }
        }
        // Reached by the scroll cases, by the EventScreen cases 7 and 9, and by case 10.
        return Unit
    }
}
