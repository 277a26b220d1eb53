package app.coroutine2

import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The app reports a return to the foreground once its last started screen was stopped. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppForegroundTrackerTest.LoggedEvents::class], instrumentedPackages = ["com.google.firebase.analytics"])
class AppForegroundTrackerTest {

    @Implements(FirebaseAnalytics::class)
    class LoggedEvents {
        @Implementation
        fun logEvent(name: String, params: Bundle?) { names += name }

        companion object { val names = mutableListOf<String>() }
    }

    @Test
    fun returningFromTheBackgroundIsReportedOnce() {
        LoggedEvents.names.clear()
        fun foregrounds() = LoggedEvents.names.count { it == "event_app_foreground" }
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(0, foregrounds())
        screen.pause().stop()
        screen.restart().start().resume()
        assertEquals(1, foregrounds())
        screen.pause().stop().destroy()
    }
}
