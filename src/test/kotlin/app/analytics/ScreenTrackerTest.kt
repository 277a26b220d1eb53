/*
 * Attaches a ScreenTracker, used through its ErrorDialogHandler interface, to an activity that
 * records every screen name it is given. Attaching delivers nothing. After show and then
 * updateScreen, each followed by an idle of the looper, the activity has received both screens in
 * call order.
 */
package app.analytics

import androidx.activity.ComponentActivity
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.SettingPushTop
import com.ixvano.android.dmenunews.analytics.parameter.SettingTop
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The error dialog handler hands the screen of its latest error state to the observed screen. */
@RunWith(RobolectricTestRunner::class)
class ScreenTrackerTest {

    /**
     * Implementing AnalyticsPageview lets the tracker call setScreenName on this activity; names
     * keeps every call, in order, for the assertions.
     */
    class PageActivity : ComponentActivity(), AnalyticsPageview {
        val names = mutableListOf<ScreenName>()
        override fun setScreenName(screenName: ScreenName) {
            names += screenName
        }
    }

    @Test
    fun observedActivityGetsTheLatestScreenAndNothingBefore() {
        val activity = Robolectric.buildActivity(PageActivity::class.java).setup().get()
        val handler: ErrorDialogHandler = ScreenTracker()
        handler.attachActivity(activity)
        // Idling after each call runs any work the tracker posted to the main looper before the
        // list is read.
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<ScreenName>(), activity.names)

        handler.show(SettingTop, null)
        ShadowLooper.idleMainLooper()
        handler.updateScreen(SettingPushTop, null)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<ScreenName>(SettingTop, SettingPushTop), activity.names)
    }
}
