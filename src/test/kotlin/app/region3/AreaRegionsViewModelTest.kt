/*
 * Checks that `AreaRegionsViewModel` moves from its initial state to a loaded list of areas, or to
 * an error state when nothing answers. The view model is built on the real Retrofit, repository
 * and use-case chain, and `awaitAreas` drives the main looper until the state changes.
 */
package app.region3

import app.analytics.ScreenTracker
import app.async.GetRegionsUseCase
import app.di.network.NetworkModule
import app.fetch.RegionRepository
import app.region.RegionApi
import app.region2.AreaRegion
import java.nio.file.Path
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer

/** The area screen's ViewModel lists the areas from the backend, or shows the error when they cannot be fetched. */
@RunWith(RobolectricTestRunner::class)
class AreaRegionsViewModelTest {

    private fun viewModel(baseUrl: String): AreaRegionsViewModel {
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(), NetworkModule.provideJson(), baseUrl)
        return AreaRegionsViewModel(GetRegionsUseCase(RegionRepository(retrofit.create(RegionApi::class.java))), ScreenTracker())
    }

    /**
     * The helper polls for up to ten seconds and returns whatever state it sees, so a timeout
     * surfaces as a failed cast or type check.
     */
    private fun AreaRegionsViewModel.awaitAreas(): RegionsState {
        val end = System.currentTimeMillis() + 10_000
        while (areas.value == AreaRegionsInitialState && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return areas.value
    }

    @Test
    fun areasLoadOrFail() {
        val backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        try {
            // If the state is not loaded, the cast throws `ClassCastException` and the test fails
            // there.
            val loaded = viewModel(backend.baseUrl()).awaitAreas() as AreaRegionsLoadedState
            assertEquals(listOf("関東地方", "近畿地方"), loaded.list.map { (it as AreaRegion).title })
        } finally {
            backend.stop()
        }
        // Nothing listens on the stopped backend's port, so the fetch fails.
        assertTrue(viewModel(backend.baseUrl()).awaitAreas() is AreaRegionsErrorState)
    }
}
