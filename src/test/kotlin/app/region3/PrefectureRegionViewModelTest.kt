/*
 * Checks that `PrefectureRegionViewModel` loads the prefectures of the area id passed through its
 * `SavedStateHandle`. It exposes the outcome as a nullable `Result`, where null means still
 * loading. A backend stub runs for each test, and `awaitRegions` polls the main looper until a
 * condition on that state holds. The tests cover a success, a failure for an unknown area, a retry
 * after the server comes back, and a missing area argument.
 */
package app.region3

import androidx.lifecycle.SavedStateHandle
import app.async.SaveRegionUseCase
import app.di.network.NetworkModule
import app.fetch.RegionRepository
import app.region.RegionApi
import app.tabs2.RegionId
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer

/** The prefecture screen's ViewModel lists the prefectures of the area it was opened for. */
@RunWith(RobolectricTestRunner::class)
class PrefectureRegionViewModelTest {

    /**
     * This is a `var` so the retry test can replace the stopped stub with a new one on the same
     * port.
     */
    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
    }

    @After
    fun stopBackend() = backend.stop()

    private fun viewModel(area: String?): PrefectureRegionViewModel {
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(), NetworkModule.provideJson(), backend.baseUrl())
        val useCase = SaveRegionUseCase(RegionRepository(retrofit.create(RegionApi::class.java)))
        // With no area, the handle is empty, and constructing the view model throws
        // `IllegalArgumentException`, as `screenNeedsAnArea` expects.
        val state = SavedStateHandle(if (area == null) emptyMap() else mapOf(PrefectureRegionViewModel.KEY_AREA_REGION_ID to RegionId(area)))
        return PrefectureRegionViewModel(useCase, state)
    }

    /**
     * By default the helper waits for any result; callers pass a stricter condition when a result
     * is already present.
     */
    private fun PrefectureRegionViewModel.awaitRegions(
        until: (Result<List<app.region2.PrefectureRegion>>?) -> Boolean = { it != null }
    ): Result<List<app.region2.PrefectureRegion>> {
        val end = System.currentTimeMillis() + 10_000
        while (!until(regionsState.value) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // If the state is still null after ten seconds, `!!` throws and ends the test.
        return regionsState.value!!
    }

    @Test
    fun prefecturesOfTheChosenArea() {
        assertEquals(listOf("東京都", "神奈川県"), viewModel("region_kanto").awaitRegions().getOrThrow().map { it.title })
        assertEquals(listOf("region_27"), viewModel("region_kinki").awaitRegions().getOrThrow().map { it.regionId })
    }

    @Test
    fun unknownAreaGivesFailure() {
        assertTrue(viewModel("region_none").awaitRegions().isFailure)
    }

    @Test
    fun retryLoadsAgainAfterAFailedLoad() {
        // The port is read before stopping, so the restarted stub listens where the view model's
        // Retrofit base URL still points.
        val port = java.net.URI(backend.baseUrl()).port
        backend.stop()
        val viewModel = viewModel("region_kanto")
        assertTrue(viewModel.awaitRegions().isFailure)
        backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(port)
        viewModel.retry()
        // The state already holds the earlier failure, so the helper waits specifically for a
        // success.
        assertEquals(listOf("東京都", "神奈川県"), viewModel.awaitRegions { it?.isSuccess == true }.getOrThrow().map { it.title })
    }

    @Test(expected = IllegalArgumentException::class)
    fun screenNeedsAnArea() {
        viewModel(null)
    }
}
