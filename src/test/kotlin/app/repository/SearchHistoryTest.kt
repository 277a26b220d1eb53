/*
 * Each test gets a fresh in-memory Room database, opened in @Before and closed in @After. It saves
 * two searches through LoadUseCase over a SearchHistoryRepository, then reads the rows straight
 * from the DAO to check their order. Main-thread queries are allowed because runBlocking runs the
 * test on the test thread.
 */
package app.repository

import android.content.Context
import androidx.room.Room
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import app.dravato.SearchHistoryRepository
import app.search.SearchNewsHistory
import app.tabs2.CategoryId
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A search is stored in the history through the app's use case and repository, and listed newest first. */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var database: AppDatabase

    @Before
    fun openDatabase() {
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun closeDatabase() = database.close()

    @Test
    fun searchesAreStoredAndListedNewestFirst() = runBlocking {
        val dao = database.credentials()
        val useCase = LoadUseCase(SearchHistoryRepository(dao))
        useCase.saveHistory(SearchNewsHistory(CategoryId.GENRE_TOP, "天気")).getOrThrow()
        // Sleeping a few milliseconds keeps the two saves out of the same millisecond, so the
        // newest-first order checked below is deterministic.
        Thread.sleep(5)
        useCase.saveHistory(SearchNewsHistory(CategoryId("genre_world"), "選挙")).getOrThrow()

        // performSuspending runs dao.list on a Room connection, with Room's read-only flag set and
        // no transaction.
        val rows = performSuspending(dao.database, true, false) { connection -> dao.list(connection) }
        // The later search comes first. Each pair is word to category id, and CategoryId.GENRE_TOP
        // reads back as genre_top.
        assertEquals(listOf("選挙" to "genre_world", "天気" to "genre_top"), rows.map { it.word to it.categoryId })
    }
}
