/*
 * Reads two bindings from the app's service graph under Robolectric, after pointing NetworkModule
 * at a local BackendServer through a system property. It then checks the first region and genre
 * names that the backend data yields. JUnit builds a new instance for each test method, so each
 * test gets its own server. The property is cleared after each test, so later tests see the
 * default address.
 */
package app.di.factory

import androidx.test.core.app.ApplicationProvider
import app.async.GetRegionsUseCase
import app.continuations.MediaListRepository
import app.di.network.NetworkModule
import com.ixvano.android.dmenunews.DmenunewsApp
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** The singleton graph hands out its bindings once and wires them to the network (backend stand-in). */
@RunWith(RobolectricTestRunner::class)
class ServiceGraphTest {
    private val backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)

    @After
    fun stop() {
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        backend.stop()
    }

    @Test
    fun regionsComeThroughTheGraphFromTheBackend() {
        // Set before touching the graph, so the bindings it builds use the local server's address.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl())
        val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
        val useCase = graph.getRegionsUseCaseProvider.get() as GetRegionsUseCase
        // A second get returns the very same instance, as a singleton binding must.
        assertSame(useCase, graph.getRegionsUseCaseProvider.get())
        val areas = runBlocking { useCase.execute() }.getOrThrow()
        assertEquals("関東地方", areas.first().title)
    }

    @Test
    fun mediaListComesThroughTheGraphFromTheBackend() {
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, backend.baseUrl())
        val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
        val repository = graph.mediaListRepositoryProvider.get() as MediaListRepository
        val groups = runBlocking { repository.fetchMediaList() }.getOrThrow()
        assertEquals("国内", groups.genreCategories.first().name)
        assertEquals("関東地方", groups.regionCategories.first().name)
    }
}
