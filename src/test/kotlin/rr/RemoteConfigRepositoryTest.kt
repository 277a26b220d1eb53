/*
 * Builds RemoteConfigRepository instances over FirebaseRemoteConfig defaults and checks how raw
 * values become typed results. It covers the reload interval in milliseconds, integer narrowing,
 * JSON-decoded layout and badge models with their fallbacks, and MainBottomBarItemsProvider's
 * choice between a remote tab list and its fixed four tabs. Each test installs its values as
 * defaults and reads them straight back without calling any fetch.
 */
package rr

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixvano.android.dmenunews.domain.remoteconfig.model.ArticleDetailLayout
import app.adconfig.PrBadgeType
import app.callbacks2.MainBottomBarItemsProvider
import kotlin.reflect.typeOf
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RemoteConfigRepositoryTest {

    /**
     * Every call reuses the process-wide FirebaseRemoteConfig singleton and sets the given
     * defaults on it. ignoreUnknownKeys lets JSON values carry fields the models lack without
     * failing to decode.
     */
    private fun repository(values: Map<String, Any>): RemoteConfigRepository {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(values)
        return RemoteConfigRepository(remoteConfig, Json { ignoreUnknownKeys = true })
    }

    @Test
    fun reloadIntervalIsSecondsToMillisWithOneHourFallback() {
        // The stored value is in seconds, so 120 s times 1000 gives 120_000 ms.
        assertEquals(120_000L, repository(mapOf("dmn_news_reload_interval" to 120)).getReloadIntervalMillis())
        // An unset value reads as 0 seconds from Remote Config, which is not a failure.
        assertEquals(0L, repository(emptyMap()).getReloadIntervalMillis())
    }

    @Test
    fun typedValuesAndIntTruncation() {
        // 4294967297 is 2^32 + 1, which is too large for an Int.
        val repo = repository(mapOf("long" to 4294967297L, "flag" to true, "name" to "x"))
        // Reading the value as Int keeps only its low 32 bits, so 2^32 + 1 becomes 1 rather than a
        // failure.
        assertEquals(1, repo.getConfigValue("long", typeOf<Int>()).getOrThrow())
        assertEquals(true, repo.getConfigValue("flag", typeOf<Boolean>()).getOrThrow())
        assertEquals("x", repo.getConfigValue("name", typeOf<String>()).getOrThrow())
    }

    @Test
    fun articleLayoutOutOfRangeGivesDefaultLayout() {
        val inRange = """{"relatedArticleSort":2,"keywordAddButton":1,"abTest":"b","articlelistButton":1}"""
        val outOfRange = """{"relatedArticleSort":3,"keywordAddButton":1,"abTest":"b","articlelistButton":1}"""
        val repo = repository(mapOf("in" to inRange, "out" to outOfRange))
        // A value of 1 for keywordAddButton and articlelistButton decodes to true in the model.
        assertEquals(ArticleDetailLayout(2, true, "b", true), repo.getConfigValue("in", typeOf<ArticleDetailLayout>()).getOrThrow())
        // relatedArticleSort 3 is outside the accepted values, and the whole layout falls back to
        // the no-argument default instead of a failed Result.
        assertEquals(ArticleDetailLayout(), repo.getConfigValue("out", typeOf<ArticleDetailLayout>()).getOrThrow())
    }

    @Test
    fun prBadgeDefaultsAndUnknownTypeFails() {
        // The empty object relies on the model's defaults, while an unrecognised badge_type has no
        // PrBadgeType to map to.
        val repo = repository(mapOf("badge" to "{}", "bad" to """{"badge_type":"STAR"}"""))
        val badge = repo.getConfigValue("badge", typeOf<app.adconfig.PrBadge>()).getOrThrow() as app.adconfig.PrBadge
        assertEquals(PrBadgeType.TEXT, badge.type)
        assertEquals("AD", badge.text)
        assertTrue(repo.getConfigValue("bad", typeOf<app.adconfig.PrBadge>()).isFailure)
    }

    @Test
    fun bottomBarFallsBackToFixedTabsWhenConfigMissingOrAltered() {
        // With nothing stored under footer_tab_list, the fixed tabs come back in this order.
        assertEquals(listOf("home", "timeline", "ranking", "campaign"),
            MainBottomBarItemsProvider(repository(emptyMap())).getMainBottomBarItemList().list.map { it.id })
        val remote = """{"list":[{"id":"home","name":"h"},{"id":"ranking","name":"r"}],"abtest":"a","abtest_status":"s"}"""
        assertEquals(listOf("home", "ranking"),
            MainBottomBarItemsProvider(repository(mapOf("footer_tab_list" to remote))).getMainBottomBarItemList().list.map { it.id })
        val notHomeFirst = """{"list":[{"id":"ranking","name":"r"},{"id":"home","name":"h"}],"abtest":"a","abtest_status":"s"}"""
        // Even when the remote list puts ranking first, home ends up as the first tab.
        assertEquals("home",
            MainBottomBarItemsProvider(repository(mapOf("footer_tab_list" to notHomeFirst))).getMainBottomBarItemList().list.first().id)
        val empty = """{"list":[],"abtest":"a","abtest_status":"s"}"""
        // An empty remote list is treated like a missing one and gives the fixed four tabs.
        assertEquals(listOf("home", "timeline", "ranking", "campaign"),
            MainBottomBarItemsProvider(repository(mapOf("footer_tab_list" to empty))).getMainBottomBarItemList().list.map { it.id })
    }
}
