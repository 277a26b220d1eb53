/*
 * Sends clicks through ClickAnalytics into a RecordingAnalytics and reads the recorded events
 * back. params turns each event's extras, pairs of a string key and a value, into a map. The
 * screen name depends on isArticleScreen and, for article screens only, on hasVideo; a non-article
 * screen with video still gives non_article_screen.
 */
package app.analytics3

import analytics.event.AnalyticsEvent
import com.ixvano.android.dmenunews.RecordingAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test

class ClickAnalyticsTest {

    private val service = RecordingAnalytics()

    /**
     * Each extra is cast to a Pair with a String first element; any other shape throws
     * ClassCastException and fails the test.
     */
    private fun params(event: AnalyticsEvent): Map<String, Any?> =
        event.extras.associate { (it as Pair<*, *>).first as String to it.second }

    @Test
    fun favoriteDeleteTapOnVideoArticleSendsTransitionNoneWithItsParameters() {
        ClickAnalytics(service).sendClick(isArticleScreen = true, hasVideo = true)

        val event = service.events.single()
        assertEquals("event_transition_none", event.name)
        val params = params(event)
        assertEquals("article_detail_video", params["current_screen_name"])
        assertEquals("favorite_delete", params["button_id"])
        assertEquals("click", params["action"])
    }

    @Test
    fun screenNameFollowsTheScreenKind() {
        ClickAnalytics(service).sendClick(isArticleScreen = true, hasVideo = false)
        ClickAnalytics(service).sendClick(isArticleScreen = false, hasVideo = true)

        assertEquals(
            listOf("article_detail_normal", "non_article_screen"),
            service.events.map { params(it)["current_screen_name"] }
        )
    }
}
