/*
 * Builds SearchViewModel over a SearchHistoryRepository on an in-memory Room database, and a
 * KeywordStore over an in-test keyword server that returns one pickup keyword. The test saves and
 * deletes searches through the view model. After each step it polls the view model's state until
 * it equals the expected list of keyword groups.
 */
package app.news.ui

import android.content.Context
import android.os.Looper
import androidx.paging.PagingData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.ScreenTracker
import app.dravato.SearchHistoryRepository
import app.flow3.KeywordStore
import app.repository.LoadUseCase
import app.repository.LookupUseCase
import app.repository.StoreUseCase
import app.search.SearchNewsHistory
import app.tabs2.CategoryId
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import content.model.KeywordResult
import content.model.PickupKeyword
import content.model.PickupKeywordId
import content.model.SearchType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.FreewordSearchRepository

/** The news search screen lists the saved searches (newest first, a deleted one gone) above the pickup keywords. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    /** The Fenmetia server side: one pickup keyword. */
    private val keywordServer = object : FreewordSearchRepository {
        // Always succeeds with the same single keyword, so the Popular group stays the same
        // throughout the test.
        override suspend fun fetchKeywordItems(): Result<List<PickupKeyword>> =
            Result.success(listOf(PickupKeyword(PickupKeywordId("pickup_1"), "keyword", "tab", null, "桜", null)))

        override fun pagedKeywords(keyword: String, searchType: SearchType): Flow<PagingData<KeywordResult>> = emptyFlow()
    }

    @After
    fun closeDatabase() = database.close()

    /**
     * Up to 200 rounds of idling the main looper and sleeping 10 ms. On timeout the final
     * assertEquals reports the difference.
     */
    private fun awaitState(viewModel: SearchViewModel, expected: Any) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.state.value == expected) return
            Thread.sleep(10)
        }
        assertEquals(expected, viewModel.state.value)
    }

    @Test
    fun historyAndPickupKeywordsAreListed() = runBlocking {
        val repository = SearchHistoryRepository(database.credentials())
        // The store, load and lookup use cases share one repository, so each save is seen by the
        // next load.
        val viewModel = SearchViewModel(
            StoreUseCase(repository), LoadUseCase(repository), LookupUseCase(repository),
            KeywordStore(keywordServer), ScreenTracker()
        )
        val popular = SearchKeywordsGroup.Popular(listOf(PickupKeyword(PickupKeywordId("pickup_1"), "keyword", "tab", null, "桜", null)))
        // With no saved searches the state holds only the Popular group, without an empty History
        // group.
        awaitState(viewModel, Loaded(listOf(popular)))

        viewModel.saveSearchHistory(CategoryId("genre_top"), "天気")
        // Keeps the two saves apart in time so their newest-first order is not a tie.
        Thread.sleep(5)
        viewModel.saveSearchHistory(CategoryId("genre_world"), "選挙")
        // Newest first, and the History group precedes Popular.
        awaitState(viewModel, Loaded(listOf(
            SearchKeywordsGroup.History(listOf(
                SearchNewsHistory(CategoryId("genre_world"), "選挙"),
                SearchNewsHistory(CategoryId("genre_top"), "天気"),
            )),
            popular,
        )))

        // Deletes by keyword text alone; no category is passed.
        viewModel.deleteSearchHistory("選挙")
        awaitState(viewModel, Loaded(listOf(
            SearchKeywordsGroup.History(listOf(SearchNewsHistory(CategoryId("genre_top"), "天気"))),
            popular,
        )))
    }
}
