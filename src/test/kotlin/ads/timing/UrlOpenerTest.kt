/*
 * Checks UrlOpener through the activities Robolectric records as started. openInWebView must start
 * the ad SDK's WebViewActivity, whose WebView then loads the given URL. Two openClickUrl calls in
 * quick succession must start only one ACTION_VIEW intent, for the first URL.
 */
package ads.timing

import android.app.Application
import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.ixvano.android.allox.sdk.activity.WebViewActivity
import com.ixvano.android.dmenunews.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UrlOpenerTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun landingPageOpensInTheSdkWebView() {
        UrlOpener.openInWebView(context, "https://example.com/lp", null)

        // nextStartedActivity returns the intents started on the application context in order.
        // Building the activity from that intent runs its setup with the same extras.
        val started = shadowOf(context).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, started).setup().get()
        val webView = activity.findViewById<WebView>(R.id.allox_sdk_webview)
        assertEquals("https://example.com/lp", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun secondClickWithinTwoSecondsIsDropped() {
        // The timestamp is shared static state, so it is reset to 0 first; that way the first
        // click counts as long after any earlier one, whatever other tests left behind.
        UrlOpener.lastTransitionTime = 0L
        UrlOpener.openClickUrl(context, "https://example.com/a", null, true)
        UrlOpener.openClickUrl(context, "https://example.com/b", null, true)

        val first = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, first.action)
        assertEquals("https://example.com/a", first.dataString)
        // The second call's intent would come next in the queue; null shows it was never started.
        assertNull(shadowOf(context).nextStartedActivity)
    }
}
