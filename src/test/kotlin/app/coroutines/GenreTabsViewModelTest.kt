/*
 * Builds GenreTabsViewModel from real providers over a Firebase Remote Config whose sports subtab
 * list default is written per test. A fake TimelineRepository records each preload request instead
 * of loading anything. Preloads finish asynchronously, so the tests poll with await, which idles
 * the main looper between checks. One test picks a subtab and checks the neighbours requested,
 * then raises a CONFIG pop-up flag in the shared ViewStateHolder and waits for the view model to
 * clear it. The other checks the starting state when there are no subtabs.
 */
package app.coroutines

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.callbacks2.SportsSubTabListProvider
import app.dispatch7.ViewStateHolder
import app.tabs2.CategoryId
import app.timeline4.SportsSubTabLoader
import app.usertab.RemoveUserTabUseCase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixvano.android.dmenunews.DmenunewsApp
import java.util.Collections
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import push2.PushTopicsCoordinator
import timeline.TimelineRepository

/**
 * The sports genre row preloads the timelines of the subtabs around the chosen one, and a raised
 * CONFIG pop-up flag is taken (reset) by the row.
 */
@RunWith(RobolectricTestRunner::class)
class GenreTabsViewModelTest {

    private val graph = (ApplicationProvider.getApplicationContext<Context>() as DmenunewsApp).serviceGraph
    /**
     * Synchronized because preloads may be recorded from a coroutine thread while the test thread
     * reads the list.
     */
    private val preloaded: MutableList<List<String>> = Collections.synchronizedList(mutableListOf())

    /**
     * One subtab entry in the JSON shape the config is read with; only the id varies, and the
     * other fields are the same for every entry.
     */
    private fun item(id: String) = """{"id":"$id","name":"n$id","param":"p","img_light":"l","img_dark":"d"}"""

    private fun viewModel(pending: ViewStateHolder, subtabs: List<String> = listOf("baseball", "soccer", "golf", "tennis", "sumo")): GenreTabsViewModel {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // These are defaults rather than fetched values, so the repository reads this JSON with no
        // network call.
        remoteConfig.setDefaultsAsync(mapOf("sports_subtab_list" to
            """{"subtab":true,"abtest":"a","list":[${subtabs.joinToString(",") { item(it) }}]}"""))
        val config = rr.RemoteConfigRepository(remoteConfig, Json { ignoreUnknownKeys = true })
        val timelines = object : TimelineRepository {
            override fun createPager(categoryId: app.tabs2.CategoryId, reloadIntervalTime: Long, pushTopics: List<String>?, isFormId: Boolean) =
                kotlinx.coroutines.flow.flowOf(androidx.paging.PagingData.empty<List<ads.source.types.TimelineItem>>())
            // Records the requested ids in call order and always succeeds, so the assertion sees
            // exactly what the loader asked for.
            override suspend fun preloadByCategoryId(categoryIds: List<CategoryId>, reloadIntervalTime: Long, pushTopics: List<String>?, followIds: List<String>?): Result<Unit> {
                preloaded.add(categoryIds.map { it.id })
                return Result.success(Unit)
            }
        }
        return GenreTabsViewModel(
            SportsSubTabListProvider(config),
            SportsSubTabLoader(timelines, config, graph.pushTopicsCoordinatorProvider.get() as PushTopicsCoordinator),
            pending,
            graph.removeUserTabUseCaseProvider.get() as RemoveUserTabUseCase,
        )
    }

    /**
     * Polls for up to five seconds, running pending main-looper tasks every 20 ms. On timeout it
     * returns silently, and the assertion that follows reports the failure.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun choosingASubtabPreloadsItsNeighboursAndTheConfigPopFlagIsTaken() {
        val pending = ViewStateHolder()
        val viewModel = viewModel(pending)
        assertEquals("genre_sports", viewModel.uiState.value.currentGenre.id)

        // golf is fourth of genre_sports, baseball, soccer, golf, tennis, sumo: two on each side.
        viewModel.loadGenreTimeline("golf")
        await { preloaded.isNotEmpty() }
        // Exactly one preload call is made. With genre_sports at index 0, golf sits at index 3, so
        // it holds indices 1, 2, 4 and 5 in order, without golf itself.
        assertEquals(listOf(listOf("baseball", "soccer", "tennis", "sumo")), preloaded.toList())

        // A new map is assigned rather than the old one mutated, so the state flow emits and the
        // view model sees the raised campaign flag.
        pending.canShowConfigPop.value = mapOf("campaign" to true, "tab" to false)
        await { pending.canShowConfigPop.value.values.none { it } }
        assertEquals(mapOf("campaign" to false, "tab" to false), pending.canShowConfigPop.value)
    }

    @Test
    fun anEmptySubtabListStartsTheRowOnTheSportsGenre() {
        val state = viewModel(ViewStateHolder(), subtabs = emptyList()).uiState.value
        assertEquals("genre_sports", state.currentGenre.id)
        // With no subtabs the row is empty, yet the current genre still starts as genre_sports.
        assertEquals(0, state.genreTabList.size)
    }
}
