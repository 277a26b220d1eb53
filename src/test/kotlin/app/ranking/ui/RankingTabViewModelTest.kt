/*
 * Checks that `RankingTabViewModel` reacts to a ranking deep link posted into a `ViewStateHolder`
 * and preloads the timelines of nearby tabs on each selection. The view model is wired with real
 * category and loader classes, a Room database held in memory, and a fake `TimelineRepository`.
 * That fake returns empty pages and records each preload's category ids in `preloaded`.
 * `awaitPreloads` polls the main looper until enough preloads have been recorded, and assertions
 * then read them by index.
 */
package app.ranking.ui

import app.database.testDataStoreHolder
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.content.CategoryRateRanker
import app.database.SdkDatabaseHolder
import app.dispatch7.ViewStateHolder
import app.navigation.ShowRankingTabDestination
import app.ranking.tabs.RankingTabCategoryProvider
import app.tabs2.CategoryId
import app.timeline4.RankingTabLoader
import com.google.firebase.messaging.FirebaseMessaging
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.data.common.room.AppDatabase
import java.util.Collections
import kotlinx.serialization.json.Json
import news.category.NewsCategories
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import push2.PushTopicsCoordinator
import remoteconfig.RemoteConfigRepository
import scheme.SchemeBuilderUseCase
import timeline.TimelineRepository

/**
 * The ranking tab row follows a ranking deep link to its genre, and each selection preloads the
 * ranking timelines of the tabs around it.
 */
@RunWith(RobolectricTestRunner::class)
class RankingTabViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var database: AppDatabase
    /**
     * The list is synchronized because the preload coroutine may add entries from a thread other
     * than the one polling it.
     */
    private val preloaded: MutableList<List<String>> = Collections.synchronizedList(mutableListOf())

    @Before
    fun openDatabase() {
        // Main-thread queries are allowed because the test drives everything from the Robolectric
        // main thread.
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun closeDatabase() = database.close()

    private fun viewModel(pending: ViewStateHolder): RankingTabViewModel {
        // The remote config comes from the application's own service graph, so the application
        // under test must be a `DmenunewsApp`.
        val remoteConfig = (context as DmenunewsApp).serviceGraph.remoteConfigRepositoryProvider.get() as RemoteConfigRepository
        val json = Json { ignoreUnknownKeys = true }
        val holder = testDataStoreHolder(context, database, json)
        val pushTopics = PushTopicsCoordinator(
            holder, json, CategoryRateRanker(database.alreadyReadNewsDao(), remoteConfig), remoteConfig,
            FirebaseMessaging.getInstance(), SchemeBuilderUseCase(),
        )
        // The fake's `preloadByCategoryId` always succeeds, so the loader's failure paths are
        // never taken here.
        val timelines = object : TimelineRepository {
            override fun createPager(categoryId: app.tabs2.CategoryId, reloadIntervalTime: Long, pushTopics: List<String>?, isFormId: Boolean) =
                kotlinx.coroutines.flow.flowOf(androidx.paging.PagingData.empty<List<ads.source.types.TimelineItem>>())
            override suspend fun preloadByCategoryId(categoryIds: List<CategoryId>, reloadIntervalTime: Long, pushTopics: List<String>?, followIds: List<String>?): Result<Unit> {
                preloaded.add(categoryIds.map { it.id })
                return Result.success(Unit)
            }
        }
        return RankingTabViewModel(
            RankingTabCategoryProvider(NewsCategories()),
            RankingTabLoader(timelines, NewsCategories(), remoteConfig, pushTopics),
            pending,
        )
    }

    /**
     * When the five-second limit passes, the helper returns without failing, and the later index
     * access into `preloaded` is what fails.
     */
    private fun awaitPreloads(count: Int) {
        val end = System.currentTimeMillis() + 5_000
        while (preloaded.size < count && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun rankingDeepLinkSelectsItsGenreAndTabsAroundTheSelectionArePreloaded() {
        val pending = ViewStateHolder()
        val viewModel = viewModel(pending)
        // Idling lets the view model's startup work settle, so the default "all" genre is in place
        // before the first assertions.
        ShadowLooper.idleMainLooper()
        assertEquals("all", viewModel.uiState.value.currentGenreNamePair.tabId)
        assertFalse(viewModel.isDeepLinkPending())

        // Assigning the holder's state stands in for a navigation event; the view model observes
        // it and switches genre.
        pending.state.value = ShowRankingTabDestination("sports", "20240101", 0, PeriodType.Daily, false, null, null)
        awaitPreloads(1)

        assertEquals("sports", viewModel.uiState.value.currentGenreNamePair.tabId)
        assertTrue(viewModel.isDeepLinkPending())
        // sports is third: the two tabs on each side, itself left out.
        assertEquals(listOf("ranking_v2_all", "ranking_v2_entertainment", "ranking_v2_world", "ranking_v2_trend"), preloaded[0])

        // The first tab has no left side: the first four tabs, itself left out.
        viewModel.selectTab(viewModel.uiState.value.genreTabList.first())
        awaitPreloads(2)
        assertEquals(listOf("ranking_v2_entertainment", "ranking_v2_sports", "ranking_v2_world"), preloaded[1])
    }
}
