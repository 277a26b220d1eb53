/*
 * Extension helpers for activities: a check that an activity is finishing or destroyed, a launcher
 * for the points app, and installation of a process-wide crash handler. The launcher tries the
 * app's custom scheme first and falls back to the web page only when no activity can handle that
 * scheme. It logs a transition for whichever target opened. The crash handler is given the handler
 * that was the default before it.
 */
package app.crash

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.analytics2.AnalyticsService
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.CdUrl
import com.ixvano.android.dmenunews.analytics.parameter.EventSource
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import androidx.activity.ComponentActivity

fun Activity.isActivityGone(): Boolean =
    isFinishing || isDestroyed

// Opens the points app and falls back to its web page when the app is not installed
fun ComponentActivity.openPointApp(
    analyticsService: AnalyticsService?,
    screenName: ScreenName?,
    event: app.screen.AnalyticsEvent?
) {
    // Logging sits after each startActivity, so when the scheme launch throws, no event is logged
    // for the app URL.
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("com.example.points.start://")).apply {
            // Needed for a launch that does not join the caller's task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
        // Logging needs both screenName and analyticsService, but a null event is still passed on
        // as the button id.
        if (screenName != null && analyticsService != null) {
            analyticsService.logEvent(EventTransition(
                currentScreenName = screenName,
                destinationScreenName = EventSource,
                cdUrl = CdUrl.createThroughDomain("com.example.points.start://"),
                userAction = UserAction.Click,
                buttonId = event
            ))
        }
    } catch (e: ActivityNotFoundException) {
        // Nothing catches a failure here, so an exception from this fallback launch reaches the
        // caller.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://points.example/")).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
        if (screenName != null && analyticsService != null) {
            analyticsService.logEvent(EventTransition(
                currentScreenName = screenName,
                destinationScreenName = EventSource,
                cdUrl = CdUrl.createThroughDomain("https://points.example/"),
                userAction = UserAction.Click,
                buttonId = event
            ))
        }
    }
}

fun ComponentActivity.installCrashHandler() {
    // The previous default is read before it is replaced, so the new handler receives it.
    val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler(CrashLoggingHandler(this, defaultHandler))
}
