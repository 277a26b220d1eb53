package com.ixvano.android.dmenunews.ui.feature.edition

import androidx.test.core.app.ApplicationProvider
import app.di.network.NetworkModule
import app.navigation.OldEditionDestination
import com.ixvano.android.dmenunews.StartApp
import homeui.HomeScreenTest
import java.nio.file.Path
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer

/** An old edition (the route's OldEditionDestination intent of a morning edition push), injected through the app's graph, lists the edition timeline's articles; a row opens its article. */
@RunWith(RobolectricTestRunner::class)
class OldEditionActivityTest {

    @Test
    fun listsTheEditionsArticles() {
        val backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl())
        try {
            val intent = OldEditionDestination(System.currentTimeMillis(), "{\"editionType\":0}", null, null, false)
                .createIntent(ApplicationProvider.getApplicationContext())
            val controller = Robolectric.buildActivity(OldEditionActivity::class.java, intent).setup()
            val activity = controller.get()
            val texts = HomeScreenTest.waitForText(activity, "衆院選の投票率が上昇")
            assertTrue(texts.toString(), "衆院選の投票率が上昇" in texts && "株式市場が続伸" in texts)
            // A row tap opens its article through the view model's timeline click handler.
            assertTrue(StartApp.click(activity.window.decorView, "株式市場が続伸"))
            ShadowLooper.idleMainLooper()
            assertEquals("a1003", shadowOf(activity).nextStartedActivity?.getStringExtra("article_id"))
            // The list's end loads the timeline's next page (a1014's row).
            assertTrue("映画祭の受賞作" in HomeScreenTest.scrollUntilText(activity, "株式市場が続伸", "映画祭の受賞作"))
            ShadowLooper.idleMainLooper()
            controller.destroy()
        } finally {
            backend.stop()
            System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        }
    }
}
