/*
 * Drives a plain Activity through Robolectric and counts the event_app_foreground entries that the
 * analytics shadow records. The first launch must log none, and a stop followed by a restart must
 * log exactly one. The shadow's event list is shared between tests, so it is cleared first.
 */
package app.coroutine2

import android.app.Activity
import homeui.NoMeasurementServiceAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app reports a return to the foreground once its last started screen was stopped. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NoMeasurementServiceAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class AppForegroundTrackerTest {

    @Test
    fun returningFromTheBackgroundIsReportedOnce() {
        NoMeasurementServiceAnalytics.loggedEvents.clear()
        fun foregrounds() = NoMeasurementServiceAnalytics.loggedEvents.count { it == "event_app_foreground" }
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(0, foregrounds())
        // Stopping the only started screen puts the app in the background, so the restart that
        // follows counts as a return.
        screen.pause().stop()
        screen.restart().start().resume()
        assertEquals(1, foregrounds())
        screen.pause().stop().destroy()
    }
}
