/*
 * Pages a timeline tab's articles end to end. A local backend server is started from
 * stubs/backend/data.tsv, and its base URL is published through NetworkModule's system property. A
 * TimelineViewModel is then assembled from the application's service graph providers for the
 * genre_nation category. A PagingDataPresenter on its own single-thread dispatcher collects the
 * view model's paging data, while the test pumps Robolectric's main looper until the presenter
 * holds items or ten seconds pass. The backend, the property, the coroutine scope and the
 * presenter thread are all released afterwards.
 */
package timeline

import advertisement.AdvertisementLoader
import ads.source.types.TimelineItem
import ads.source.types.Article
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.test.core.app.ApplicationProvider
import app.advert.AdLoadingStartRowProvider
import app.advert.AdvertisementRefresher
import app.advert.DisplayFlowProvider
import app.analytics2.AnalyticsService
import app.coroutine3.LaRecommendListSender
import app.coroutine3.LaRecommendSender
import app.dashboard.SectionFactory
import app.dashboard.SpecialTabMarker
import app.dashboard.TimelineInviewTracker
import app.di.network.NetworkModule
import app.remoteconfig.RemoteConfigRepository
import com.ixvano.android.dmenunews.DmenunewsApp
import java.nio.file.Path
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer

/**
 * A timeline tab's ViewModel, built from the app graph's use cases as SwitchingProvider builds it,
 * pages its category's articles from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineViewModelTest {

    /**
     * Started fresh for every test and stopped in tearDown.
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, and baseUrl then reports the address that was
        // actually bound.
        backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        // Set before the test body builds anything from the graph, so network clients created
        // through NetworkModule can read this address.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl())
    }

    @After
    fun tearDown() {
        // Cleared before the backend stops so the property does not leak into later tests in the
        // same JVM.
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        backend.stop()
    }

    @Test
    fun tabPagesItsCategoryFromTheBackend() {
        // Each provider's result is cast to the constructor's parameter type, and a wrong type
        // fails here with ClassCastException.
        val graph = (ApplicationProvider.getApplicationContext<DmenunewsApp>()).serviceGraph
        // The SavedStateHandle supplies the category id the view model pages.
        val viewModel = TimelineViewModel(
            graph.adLoadingStartRowProviderProvider.get() as AdLoadingStartRowProvider,
            graph.streamAlreadyReadArticlesUseCaseProvider.get() as feed.StreamAlreadyReadArticlesUseCase,
            SavedStateHandle(mapOf(TimelineViewModel.KEY_CATEGORY_ID to "genre_nation")),
            graph.streamTimelineUseCaseProvider.get() as feed.StreamTimelineUseCase,
            graph.clearTimelineCacheUseCaseProvider.get() as feed.ClearTimelineCacheUseCase,
            graph.advertisementRefresherProvider.get() as AdvertisementRefresher,
            graph.displayFlowProviderProvider.get() as DisplayFlowProvider,
            graph.advertisementLoaderProvider.get() as AdvertisementLoader,
            // the graph's click handler (app.dashboard.TimelineClickHandler) is not in the build yet
            object : SpecialTabMarker {},
            TimelineInviewTracker(
                graph.sectionFactoryProvider.get() as SectionFactory,
                graph.analyticsServiceProvider.get() as AnalyticsService,
                graph.remoteConfigRepositoryProvider.get() as RemoteConfigRepository,
                graph.laRecommendListSenderProvider.get() as LaRecommendListSender,
            ),
            graph.sendClickRecommendEventUseCaseProvider.get() as LaRecommendSender,
        )
        // A dedicated thread for the presenter, so paging does not wait on the main looper that
        // the loop below drives by hand.
        val presenterThread = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        // Only the presenter's item list is read later, so the per-event callback does nothing.
        val presenter = object : PagingDataPresenter<List<TimelineItem>>(presenterThread) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<List<TimelineItem>>) {}
        }
        val scope = CoroutineScope(presenterThread)
        // timelineFlow.value is a flow of PagingData. collectLatest cancels the collection of an
        // older PagingData when a newer one arrives, so the presenter always follows the latest.
        scope.launch { viewModel.timelineFlow.value.collectLatest { presenter.collectFrom(it) } }
        try {
            // After ten seconds the assertions run on whatever has loaded by then.
            val end = System.currentTimeMillis() + 10_000
            while (presenter.size == 0 && System.currentTimeMillis() < end) {
                // Robolectric's main looper runs posted tasks only when idled, so work posted to
                // the main thread would stall without this call. The sleep gives the presenter
                // thread time to receive pages.
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
            // Each item is itself a list of TimelineItem, so the snapshot is flattened before
            // other kinds of TimelineItem are filtered out.
            val articles = presenter.snapshot().items.flatten().filterIsInstance<Article>()
            assertTrue(articles.isNotEmpty())
            assertEquals("衆院選の投票率が上昇", articles.first().title.text)
        } finally {
            // The scope is cancelled first, so collection stops before closing the dispatcher
            // shuts down its executor thread.
            scope.cancel()
            presenterThread.close()
        }
    }
}
