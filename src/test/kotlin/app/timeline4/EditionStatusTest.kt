/*
 * Checks the edition shown on the main screen, its unread mark and the start-up refresh, using the
 * classes the application's service graph provides under Robolectric. The data source stores the
 * raw edition name, and the use case maps that name to an EditionType. The holder derives the
 * unread flag from the push topics saved in the settings DataStore, and the updater clears that
 * flag. The refresh helper puts a fake TimelineRepository in front of the graph's real
 * collaborators. Its preload rewrites the edition name, which lets RefreshTimelineUseCase be
 * checked for a second preload and for removing the saved topics.
 */
package app.timeline4

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import ads.source.types.EditionType
import app.content.EditionsStatusRepository
import app.content.TimelineCacheCleaner
import app.database.SdkDatabaseHolder
import app.settings.PushReceivedTopics2
import app.state4.EditionsStatusDataSource
import app.tabs2.CategoryId
import com.ixvano.android.dmenunews.DmenunewsApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import push2.PushTopicsCoordinator
import timeline.TimelineRepository

/**
 * The main screen's edition follows the edition the timeline responses carry, its unread mark
 * follows the push topics until the latest edition is opened, and the start-up refresh reloads the
 * timeline once when the preload changed a known edition.
 */
@RunWith(RobolectricTestRunner::class)
class EditionStatusTest {

    /**
     * The providers are typed more loosely than the classes used here, so each result is cast to
     * the concrete type the test calls.
     */
    private val graph = (ApplicationProvider.getApplicationContext<Context>() as DmenunewsApp).serviceGraph
    private val dataSource = graph.editionsStatusDataSourceProvider.get() as EditionsStatusDataSource
    private val holder = graph.sdkDatabaseHolderProvider.get() as SdkDatabaseHolder

    @Test
    fun editionAndUnreadMarkFollowResponsesAndOpening() = runBlocking {
        val edition = graph.editionsStatusUseCaseProvider.get() as EditionsStatusUseCase
        val unread = graph.editionsStatusHolderProvider.get() as EditionsStatusHolder
        val updater = graph.editionStatusUpdaterProvider.get() as EditionStatusUpdater

        // "evening" is a name the use case knows, so it maps straight to EVENING without the hour
        // fallback.
        dataSource.updateEditionType("evening")
        assertEquals(EditionType.EVENING, edition().first())

        // The JSON is written straight into the settings store under the push-topics key. A
        // non-empty topicArticleId list is what turns the unread flag on.
        holder.database.edit { it[PushReceivedTopics2.instance.key] = """{"topicArticleId":["a1","a2"]}""" }
        assertTrue(unread().first())
        // Opening the latest edition goes through updateEditionStatus. It has to succeed before
        // the flag reads false.
        assertTrue(updater.updateEditionStatus().isSuccess)
        assertFalse(unread().first())
    }

    @Test
    fun unknownEditionNameGivesTheEditionOfTheHour() = runBlocking {
        val edition = graph.editionsStatusUseCaseProvider.get() as EditionsStatusUseCase
        // "brunch" matches no edition name, so the use case falls back to one based on the current
        // hour.
        dataSource.updateEditionType("brunch")
        // The expected value comes from the same clock the code reads. For example, 19:xx falls in
        // 18..21 and gives EVENING, and 03:xx matches no range and gives NIGHT.
        val expected = when (java.time.LocalDateTime.now().hour) {
            in 7..11 -> EditionType.MORNING
            in 12..17 -> EditionType.NOON
            in 18..21 -> EditionType.EVENING
            else -> EditionType.NIGHT
        }
        assertEquals(expected, edition().first())
    }

    /**
     * Each fake preload records the ids it was asked for and then sets the edition name to
     * editionsAfterPreload, as if the response had carried that edition.
     */
    private fun refresh(editionsAfterPreload: String, preloads: MutableList<List<String>>): RefreshTimelineUseCase {
        val timelines = object : TimelineRepository {
            // The pager is never exercised here, so it just returns empty paging data.
            override fun createPager(categoryId: app.tabs2.CategoryId, reloadIntervalTime: Long, pushTopics: List<String>?, isFormId: Boolean) =
                kotlinx.coroutines.flow.flowOf(androidx.paging.PagingData.empty<List<ads.source.types.TimelineItem>>())
            override suspend fun preloadByCategoryId(categoryIds: List<CategoryId>, reloadIntervalTime: Long, pushTopics: List<String>?, followIds: List<String>?): Result<Unit> {
                preloads.add(categoryIds.map { it.id })
                dataSource.updateEditionType(editionsAfterPreload)
                return Result.success(Unit)
            }
        }
        // The other collaborators are the graph's real ones, so edition comparison, cache cleaning
        // and topic clearing run as they do in the app.
        return RefreshTimelineUseCase(
            timelines,
            graph.editionsStatusRepositoryProvider.get() as EditionsStatusRepository,
            graph.timelineCacheCleanerProvider.get() as TimelineCacheCleaner,
            graph.pushTopicsCoordinatorProvider.get() as PushTopicsCoordinator,
        )
    }

    @Test
    fun changedEditionReloadsTheTimelineOnceAndDropsTheReceivedTopics() = runBlocking {
        // A saved topic gives the test something to see removed by the reload.
        holder.database.edit { it[PushReceivedTopics2.instance.key] = """{"topicArticleId":["a1"]}""" }
        // "morning" is the edition known before the refresh; the fake preload then changes it to
        // "noon".
        dataSource.updateEditionType("morning")
        val preloads = mutableListOf<List<String>>()
        assertTrue(refresh("noon", preloads)().isSuccess)
        // There are two "timeline" preloads: the start-up one, plus one reload because the edition
        // went from morning to noon.
        assertEquals(listOf(listOf("timeline"), listOf("timeline")), preloads)
        // The key is removed entirely, so reading it gives null rather than an empty list.
        assertEquals(null, holder.database.data.first()[PushReceivedTopics2.instance.key])

        // With no edition known before the preload, the first preload is the only one.
        dataSource.updateEditionType("")
        // A new list means the count covers only this second run.
        val firstRun = mutableListOf<List<String>>()
        assertTrue(refresh("noon", firstRun)().isSuccess)
        assertEquals(listOf(listOf("timeline")), firstRun)
    }
}
