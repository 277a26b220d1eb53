/*
 * Before each test, a fresh in-memory Room database and DataStore holder are built. One
 * MyListLocalRepository is made over the favourites DAO, the browsing-history DAO and a
 * MyListDataStore. Each use case in a test is a new object over that shared repository, so writes
 * made by one are seen by the others. The database is closed after each test.
 */
package app.sync2

import app.database.testDataStoreHolder
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.article.storage.FavoriteArticle
import app.article.storage.MyListTab
import app.database.SdkDatabaseHolder
import app.mylist.MyListDataStore
import app.mylist.MyListLocalRepository
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The my-list use cases over the favourites table and the my-list data store. */
@RunWith(RobolectricTestRunner::class)
class MyListUseCasesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var database: AppDatabase
    /**
     * This is set in open() and shared by every use case within one test.
     */
    private lateinit var repository: MyListLocalRepository

    @Before
    fun open() {
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val json = Json { ignoreUnknownKeys = true }
        val holder = testDataStoreHolder(context, database, json)
        repository = MyListLocalRepository(database.favoriteArticleDao(), database.browsingHistoryDao(), MyListDataStore(holder))
    }

    @After
    fun close() = database.close()

    @Test
    fun initialTabFollowsTheStoredFavourites() = runBlocking {
        val initialTab = GetInitialTabUseCase(repository)
        // With no favourites stored, the initial tab is browsing history.
        assertEquals(MyListTab.BROWSING_HISTORY, initialTab.getInitialTab())

        val article = FavoriteArticle("a1", 1_000L, "title", "https://example.test/a1", null, 500L, null)
        // addFavoriteArticle lives on RemoveMyListItemUseCase. isSuccess is checked rather than
        // getOrThrow, so a failure shows as a false assertion.
        assertEquals(true, RemoveMyListItemUseCase(repository).addFavoriteArticle(article).isSuccess)
        // One stored favourite switches the initial tab to FAVORITE.
        assertEquals(MyListTab.FAVORITE, initialTab.getInitialTab())

        assertEquals(true, DeleteMyListItemUseCase(repository).deleteMyListItem("a1").isSuccess)
        // Once the only favourite is deleted, the tab falls back to browsing history, so the
        // choice follows what is stored now, not a flag set once.
        assertEquals(MyListTab.BROWSING_HISTORY, initialTab.getInitialTab())
    }

    @Test
    fun favouriteTooltipFlagIsReadBackOnceStored() = runBlocking {
        val isShown = MyListFetchUseCase(repository)
        // The flag reads false until marked. The reader and the writer are two different use cases
        // over one repository.
        assertEquals(false, isShown.isFavoriteTooltipShown())
        SyncMyListUseCase(repository).markFavoriteTooltipShown()
        assertEquals(true, isShown.isFavoriteTooltipShown())
    }
}
