package advertisement

import ad.AlloxSdk
import ad.AlloxServiceImpl
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.ixvano.android.dmenunews.BackendRule
import com.ixvano.android.dmenunews.findTagged
import com.ixvano.android.dmenunews.DmenunewsApp
import homeui.HomeScreenTest
import homeui.NoMeasurementServiceAnalytics
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The main screen's first tab (genre_top, whose backend timeline has an ad row): the row requests its ad through the
 * graph's loader (the ad SDK the main screen started) and, as the ad network does not fill, shows the app's fallback view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NoMeasurementServiceAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class AdvertisementRowTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun firstTabsAdRowRequestsItsAdAndShowsTheFallback() {
        val app = ApplicationProvider.getApplicationContext<DmenunewsApp>()
        // the ad SDK start-up the splash runs (mainScreenController opens the main screen without it)
        AlloxSdk.initialize(app, app.serviceGraph.adsRepositoryProvider.get() as AlloxServiceImpl)
        val controller = HomeScreenTest.mainScreenController()
        val activity = controller.get()
        val decor = activity.window.decorView
        var shown: View? = null
        val end = System.currentTimeMillis() + 30_000
        while (shown == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (decor.width > 0) decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
            shown = findTagged(decor, "dummy")
        }
        assertNotNull(shown)
        ShadowLooper.idleMainLooper()
        controller.destroy()
    }
}
