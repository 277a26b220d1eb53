/*
 * Starts the ad SDK with the app's own ad repository, as the main screen does, then opens article
 * a1003 with no page URL. It polls the main looper for up to 15 seconds until a view tagged
 * "dummy" appears in the activity's window. Backend lifetime is left to BackendRule.
 */
package app.articleui

import ad.AlloxSdk
import ad.AlloxServiceImpl
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.ixvano.android.dmenunews.BackendRule
import com.ixvano.android.dmenunews.findTagged
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.ui.feature.article.ArticleActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** An article whose page carries an ad row requests that slot's ad and, with no fill, shows the app's fallback view. */
@RunWith(RobolectricTestRunner::class)
class ArticleAdSlotTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun articleAdRowRequestsItsAdAndShowsTheFallback() {
        val app = ApplicationProvider.getApplicationContext<DmenunewsApp>()
        // the SDK start-up the main screen runs at start
        AlloxSdk.initialize(app, app.serviceGraph.adsRepositoryProvider.get() as AlloxServiceImpl)
        // A null URL, so the screen builds its body from the article data instead of a web page.
        val intent = ArticleActivity.createIntent(app, "a1003", null, false, false)
        val controller = Robolectric.buildActivity(ArticleActivity::class.java, intent).setup()
        val activity = controller.get()
        var shown: View? = null
        val end = System.currentTimeMillis() + 15_000
        // The deadline is wall-clock time; each pass lets 100 ms of looper time run before the tag
        // lookup is tried again.
        while (shown == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            shown = findTagged(activity.window.decorView, "dummy")
        }
        assertNotNull(shown)
        // Flushes pending main-thread work before the activity is destroyed.
        ShadowLooper.idleMainLooper()
        controller.destroy()
    }
}
