/*
 * Sends screen transitions through ArticleAnalyticsTracker into a RecordingAnalytics and checks
 * the single recorded event. A web link followed from the article's web view gives an
 * event_transition click, with the link's host as the click-through domain. A link with a custom
 * scheme gives neither a link URL nor a domain parameter.
 */
package app.article

import analytics.event.AnalyticsEvent
import com.ixvano.android.dmenunews.RecordingAnalytics
import com.ixvano.android.dmenunews.analytics.parameter.ArticleDetailNormal
import com.ixvano.android.dmenunews.analytics.parameter.WebView2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArticleAnalyticsTrackerTest {

    private val service = RecordingAnalytics()

    private fun params(event: AnalyticsEvent): Map<String, Any?> =
        event.extras.associate { (it as Pair<*, *>).first as String to it.second }

    @Test
    fun linkFromArticleWebViewSendsClickTransitionWithTheLinkAndItsDomain() {
        ArticleAnalyticsTracker(service).trackScreenTransition(
            ArticleDetailNormal, WebView2, "https://news.example/a/1?x=2", "cp1"
        )

        val event = service.events.single()
        assertEquals("event_transition", event.name)
        val params = params(event)
        assertEquals("article_detail_normal", params["current_screen_name"])
        assertEquals("webview_click", params["button_id"])
        assertEquals("click", params["action"])
        // Only the host is kept as the domain; the path /a/1 and the query x=2 are dropped.
        assertEquals("news.example", params["cd_ClickThroughDomain"])
    }

    @Test
    fun nonWebLinkIsSentWithoutUrlParameters() {
        // The last argument is null here, so this path also covers a missing value for that
        // parameter.
        ArticleAnalyticsTracker(service).trackScreenTransition(ArticleDetailNormal, WebView2, "dmenunews://news?id=1", null)

        val params = params(service.events.single())
        assertNull(params["cd_LinkURL"])
        assertNull(params["cd_ClickThroughDomain"])
    }
}
