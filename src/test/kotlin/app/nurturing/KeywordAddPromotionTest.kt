/*
 * Sets the keyword-add promotion config in Remote Config defaults, then counts launches through
 * ReadHistoryStore. After each step it reads the promotion from the graph, and it records a
 * display to start the interval.
 */
package app.nurturing

import androidx.test.core.app.ApplicationProvider
import app.preferences.ReadHistoryStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixvano.android.dmenunews.DmenunewsApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The graph's keyword-add promotion: shown from the configured launch on, then not again within its interval. */
@RunWith(RobolectricTestRunner::class)
class KeywordAddPromotionTest {

    @Test
    fun shownFromTheConfiguredLaunchThenNotAgainWithinTheInterval() = runBlocking {
        // first_view_count is 2 and the interval is 3 days; the only keyword sits under
        // genre_sports.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("keyword_add_promotion" to
            """{"view":true,"first_view_count":2,"usually_interval_days":3,
                "keyword":{"genre_sports":[{"id":"k1","name":"野球"}]}}"""))
        val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
        // getLastDisplayTime returns the promotion's keywords when it is due and null otherwise.
        val promotion = graph.getKeywordAddPromotionUseCaseProvider.get() as PromotionCondition
        val launches = graph.readHistoryStoreProvider.get() as ReadHistoryStore

        launches.incrementLaunchCount()
        // One launch is below first_view_count, so there is nothing to show.
        assertNull(promotion.getLastDisplayTime())

        launches.incrementLaunchCount()
        // The second launch reaches 2, so the configured keywords come back.
        assertEquals(listOf("野球"), promotion.getLastDisplayTime()!!.genreSports.map { it.name })

        (graph.setKeywordAddPromotionLastDisplayTimeUseCaseProvider.get() as PromotionDisplayRecorder).recordDisplayTime()
        // A display just recorded puts now inside the 3-day interval.
        assertNull(promotion.getLastDisplayTime())
    }
}
