/*
 * Starts a backend server on a free port, points the network module at it through a system
 * property, and opens the genre screen. The test polls the window texts until an area label
 * appears, then checks the genres and areas. It fires the area row's Compose click action directly
 * from the semantics tree and inspects the intent that click starts. The finally block stops the
 * server and clears the property, so other tests do not reach a stopped port.
 */
package com.ixvano.android.dmenunews.ui.feature.genre

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.network.NetworkModule
import com.ixvano.android.dmenunews.composeRoot
import com.ixvano.android.dmenunews.ui.feature.keyword.all
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import com.ixvano.android.dmenunews.ui.feature.region.PrefectureRegionsActivity
import com.ixvano.android.dmenunews.StartApp
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer

/** The genre screen, started through the app's graph, lists the genres and areas the backend serves; an area opens its prefectures. */
@RunWith(RobolectricTestRunner::class)
class GenreActivityTest {

    @Test
    fun listsTheBackendsGenresAndAreas() {
        // Port 0 asks for any free port; baseUrl reports the one actually taken.
        val backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        // Set before the activity is built, so any read of it during creation sees this address.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl())
        try {
            val controller = Robolectric.buildActivity(GenreActivity::class.java).setup()
            val activity = controller.get()
            var texts = StartApp.texts(activity.window.decorView)
            val end = System.currentTimeMillis() + 10_000
            // Polls only for one area label, 10 s at most; the full set is asserted next.
            while (System.currentTimeMillis() < end && "関東地方" !in texts) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                texts = StartApp.texts(activity.window.decorView)
            }
            assertTrue(texts.toString(), texts.containsAll(listOf("国内", "海外", "経済", "スポーツ", "エンタメ", "関東地方", "近畿地方")))

            // an area's row opens the area's prefectures
            all(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
                .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "関東地方" } }
                .config[SemanticsActions.OnClick].action!!()
            // Gives the click's startActivity a looper pass before the intent is popped.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(PrefectureRegionsActivity::class.java.name, started?.component?.className)
            // The tapped area's label is passed on as the area_region_title extra.
            assertEquals("関東地方", started?.getStringExtra("area_region_title"))
            ShadowLooper.idleMainLooper()
            controller.destroy()
        } finally {
            // Runs even when an assertion fails, so the server never outlives the test.
            backend.stop()
            System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        }
    }
}
