/*
 * Builds MediaCategoryViewModel on MediaCategoryUseCase, MediaListRepository and the provider
 * service from NetworkModule, against a fresh BackendServer for each test. loaded() checks that
 * the state starts at Loading, then polls until it leaves Loading, idling Robolectric's main
 * looper between polls so work posted there runs. A reachable server and a stopped one both end in
 * Success; the outcome is carried in its result field as a Kotlin Result.
 */
package app.genre.ui

import app.continuations.MediaListRepository
import app.di.network.NetworkModule
import app.usertab.MediaCategoryUseCase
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

/** The genre screen's ViewModel loads the genres (and area blocks) to pick from. */
@RunWith(RobolectricTestRunner::class)
class MediaCategoryViewModelTest {

    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
    }

    @After
    fun stopBackend() = backend.stop()

    private fun loaded(): MediaCategoryUiState.Success {
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(), NetworkModule.provideJson(), backend.baseUrl())
        val viewModel = MediaCategoryViewModel(MediaCategoryUseCase(MediaListRepository(NetworkModule.provideProviderService(retrofit))))
        // Checked right after construction, before the main looper has been idled.
        assertEquals(MediaCategoryUiState.Loading, viewModel.uiState.value)
        // Polls for at most 10 seconds with 20 ms sleeps, which gives background network work time
        // to finish; if time runs out, the cast on return fails the test.
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value == MediaCategoryUiState.Loading && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return viewModel.uiState.value as MediaCategoryUiState.Success
    }

    @Test
    fun genresWithProvidersAndAreasToPickFrom() {
        // The genre and area groups arrive together in one result.
        val groups = loaded().result.getOrThrow()
        assertEquals(listOf("国内", "海外", "経済", "スポーツ", "エンタメ"), groups.genreCategories.map { it.name })
        assertEquals("genre_nation", groups.genreCategories.first().id.id)
        assertEquals(listOf("関東地方", "近畿地方"), groups.regionCategories.map { it.name })
    }

    @Test
    fun unreachableServerEndsInFailedSuccessState() {
        // Even with no server, the ViewModel reaches Success; the failure is held inside result.
        backend.stop()
        assertTrue(loaded().result.isFailure)
    }
}
