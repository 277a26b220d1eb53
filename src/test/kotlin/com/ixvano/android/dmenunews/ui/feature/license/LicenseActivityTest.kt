/*
 * Builds and sets up the licence activity, then lets the main looper run for 200 ms of simulated
 * time. It then reads every text under the window and checks for the title and close labels,
 * checks that the reload label is absent, and checks that there are more than two texts. Finally
 * it tears the activity down.
 */
package com.ixvano.android.dmenunews.ui.feature.license

import com.ixvano.android.dmenunews.StartApp
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The licence screen, injected through the app's graph, shows its title and the loaded licence list. */
@RunWith(RobolectricTestRunner::class)
class LicenseActivityTest {

    @Test
    fun showsTheLicenceList() {
        val controller = Robolectric.buildActivity(LicenseActivity::class.java).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        val texts = StartApp.texts(activity.window.decorView)
        assertTrue(texts.toString(), "ライセンス" in texts && "閉じる" in texts)
        // size > 2 asks for at least one text beyond the title and close labels, such as an entry
        // of the list.
        assertTrue(texts.toString(), "再読み込み" !in texts && texts.size > 2)
        ShadowLooper.idleMainLooper()
        // Pause, stop and destroy run in lifecycle order, and the idle after them lets teardown
        // tasks posted to the main looper run inside the test.
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }
}
