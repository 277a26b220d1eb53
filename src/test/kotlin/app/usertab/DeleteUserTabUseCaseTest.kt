/*
 * Builds the delete use case by hand over an in-memory Room database, a preference holder from
 * testDataStoreHolder and a TimelineCache, so each side effect can be read back directly. The tabs
 * and two cache entries are seeded first and the delete runs once. Then the tab table, the cache
 * keys and the ShowDefaultTabs preference are checked.
 */
package app.usertab

import app.database.testDataStoreHolder
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import ads.source.types.Timeline
import app.bottombar.BottomBarItemFilter
import app.callbacks2.GetMainBottomBarItemListUseCase
import app.content.TimelineCacheCleaner
import app.continuations.UserTabRepository
import app.database.SdkDatabaseHolder
import app.ranking.UserTab
import app.settings.ShowDefaultTabs
import app.state4.TimelineCache
import app.state4.TimelineCacheKey
import app.tabs2.CategoryId
import app.tabs2.TabId
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import com.ixvano.android.dmenunews.domain.remoteconfig.model.MainBottomBarItemList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Deleting a user tab removes it from the tab row, drops the genre-top timeline cache and stops showing the default tabs. */
@RunWith(RobolectricTestRunner::class)
class DeleteUserTabUseCaseTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var database: AppDatabase

    @Before
    fun openDatabase() {
        // allowMainThreadQueries lets the runBlocking test body query Room on the test thread.
        // Each test gets a fresh, empty database that closeDatabase closes afterwards.
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun closeDatabase() = database.close()

    /**
     * Every seeded tab is sortable, deletable and already visited, so only the id differs between
     * tabs.
     */
    private fun tab(id: String) = UserTab(TabId(id), id, isSortable = true, isDeletable = true, visited = true, showAddNoticeBanner = false)

    @Test
    fun deletedTabLeavesTheRowAndTheGenreTopCacheIsDropped() = runBlocking {
        val json = Json { ignoreUnknownKeys = true }
        val holder = testDataStoreHolder(context, database, json)
        val bottomBar = BottomBarItemFilter(object : GetMainBottomBarItemListUseCase {
            override fun getMainBottomBarItemList() =
                MainBottomBarItemList(listOf(MainBottomBarItemList.MainBottomBarItemData("home", "ホーム")))
        })
        val repository = UserTabRepository(database.userTabDao(), holder, bottomBar)
        val cache = TimelineCache()
        repository.saveTabs(listOf(tab("genre_top"), tab("keyword_cat"), tab("genre_world"), tab("follow"))).getOrThrow()
        // Two cache entries are seeded. The genre-top entry must be dropped by the delete, while
        // genre_world, whose tab stays, must survive.
        cache.putCache(TimelineCacheKey(CategoryId.GENRE_TOP, null), Timeline(emptyList(), 1))
        cache.putCache(TimelineCacheKey(CategoryId("genre_world"), null), Timeline(emptyList(), 1))

        // TimelineSyncTask is held through its DeleteUserTabUseCase type, so the call below goes
        // through that use case's invoke.
        val deleteUserTabUseCase: DeleteUserTabUseCase = TimelineSyncTask(repository, TimelineCacheCleaner(cache))
        assertTrue(deleteUserTabUseCase(TabId("keyword_cat")).isSuccess)

        // Deleting keyword_cat from the four seeded tabs leaves the other three in their original
        // order.
        assertEquals(listOf("genre_top", "genre_world", "follow"), repository.loadTabs().getOrThrow().map { it.id.id })
        // Only categoryId is compared, so the second key field (null here) plays no part.
        assertEquals(setOf(CategoryId("genre_world")), cache.getCache().keys.map { it.categoryId }.toSet())
        // The !! makes a preference that was never written fail the test with a
        // NullPointerException, rather than being treated as false.
        assertFalse(holder.database.data.first()[ShowDefaultTabs.key]!!)
    }
}
