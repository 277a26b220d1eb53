/*
 * Builds the about screen under Robolectric and swaps its analytics for a recorder. It then checks
 * the rendered labels, the activity that the terms label starts, and the single transition event
 * that click reports. The screen is torn down through pause, stop and destroy, with the main
 * looper drained on each side so that posted work settles inside this test.
 */
package com.ixvano.android.dmenunews.ui.feature.about

import com.ixvano.android.dmenunews.RecordingAnalytics
import com.ixvano.android.dmenunews.StartApp
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.SettingAboutAppTop
import com.ixvano.android.dmenunews.analytics.parameter.SettingTermsTop
import com.ixvano.android.dmenunews.ui.feature.browse.BrowseTermsActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The about page, injected through the app's graph, shows its links; the terms link opens the terms page and is reported. */
@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    @Test
    fun showsTheAboutLinksAndOpensTheTerms() {
        val controller = Robolectric.buildActivity(AboutActivity::class.java).setup()
        val activity = controller.get()
        val analytics = RecordingAnalytics()
        // Assigned after setup, so it replaces whatever injection set during create; the later
        // click reports into this recorder.
        activity.analyticsService = analytics
        // Lets posted composition and layout run so that the labels exist before the window's
        // texts are read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val texts = StartApp.texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("最新バージョンを確認", "規約", "ライセンス")))
        assertTrue(StartApp.click(activity.window.decorView, "規約"))
        assertEquals(BrowseTermsActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // single() fails if the click reported no transition or more than one.
        val transition = analytics.events.filterIsInstance<EventTransition>().single()
        assertEquals(SettingAboutAppTop, transition.currentScreenName)
        assertEquals(SettingTermsTop, transition.destinationScreenName)
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }
}
