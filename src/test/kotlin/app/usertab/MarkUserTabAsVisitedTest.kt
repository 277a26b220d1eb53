/*
 * Checks that marking a tab visited reaches the repository's observed flow, not just a one-off
 * load, so the test sees what a collector of observeTabs sees. A coroutine on Dispatchers.IO
 * forwards each emitted row into a channel. The test takes the initial row, marks a tab, and then
 * waits for the next emission.
 */
package app.usertab

import app.database.testDataStoreHolder
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.bottombar.BottomBarItemFilter
import app.callbacks2.GetMainBottomBarItemListUseCase
import app.continuations.UserTabRepository
import app.database.SdkDatabaseHolder
import app.ranking.UserTab
import app.tabs2.TabId
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import com.ixvano.android.dmenunews.domain.remoteconfig.model.MainBottomBarItemList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Marking a tab visited keeps it in the tab row, and the observed row shows the change. */
@RunWith(RobolectricTestRunner::class)
class MarkUserTabAsVisitedTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var database: AppDatabase

    @Before
    fun openDatabase() {
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun closeDatabase() = database.close()

    /**
     * Tabs start with visited = false, so the change made by markVisited shows only in the second
     * emission.
     */
    private fun tab(id: String) = UserTab(TabId(id), id, isSortable = true, isDeletable = true, visited = false, showAddNoticeBanner = false)

    @Test
    fun visitedTabStaysInTheObservedRow() = runBlocking {
        val json = Json { ignoreUnknownKeys = true }
        val holder = testDataStoreHolder(context, database, json)
        val bottomBar = BottomBarItemFilter(object : GetMainBottomBarItemListUseCase {
            override fun getMainBottomBarItemList() =
                MainBottomBarItemList(listOf(MainBottomBarItemList.MainBottomBarItemData("home", "ホーム")))
        })
        val repository = UserTabRepository(database.userTabDao(), holder, bottomBar)
        repository.saveTabs(listOf(tab("genre_top"), tab("keyword_cat"))).getOrThrow()
        // With UNLIMITED capacity, send never suspends, so the collector is never held up by the
        // test's receive calls.
        val rows = Channel<List<UserTab>>(Channel.UNLIMITED)
        // The collection runs on IO so that it makes progress while runBlocking's single thread is
        // suspended in receive.
        val collecting = launch(Dispatchers.IO) { repository.observeTabs().collect { rows.send(it) } }
        // The first emission is the seeded row. Taking it before the mark leaves the next receive
        // for the updated row.
        assertEquals(listOf(false, false), withTimeout(5_000) { rows.receive() }.map { it.visited })

        assertEquals(true, GetUserTabUseCase(repository).markVisited(TabId("keyword_cat")).isSuccess)

        // The timeout fails the test if the row is not emitted again within 5 s of the update.
        val row = withTimeout(5_000) { rows.receive() }
        assertEquals(listOf("genre_top" to false, "keyword_cat" to true), row.map { it.id.id to it.visited })
        // Cancelling the collector lets runBlocking return. Otherwise it would wait for this child
        // coroutine without end.
        collecting.cancel()
    }
}
