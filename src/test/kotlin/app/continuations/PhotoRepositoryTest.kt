/*
 * Checks that PhotoRepository, wired through the app's real network stack to a local
 * BackendServer, turns a category's providers into media items. A provider with no photo in the
 * backend data comes back with a null photo. Each test starts its own server before it runs and
 * stops it afterwards.
 */
package app.continuations

import app.di.network.NetworkModule
import app.photo.PhotoItemMapper
import app.tabs2.CategoryId
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import stubs.backend.BackendServer

/** The providers of a category, fetched through the network provider from the backend stand-in. */
class PhotoRepositoryTest {

    /**
     * Started with port 0, so the test reads the server's address from baseUrl() instead of fixing
     * one.
     */
    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun providersOfOneCategoryBecomeMediaWithoutPhotoWhenNoneGiven() = runBlocking {
        // Uses the module's own client and Json, so parsing matches the app and only the base URL
        // differs.
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(), NetworkModule.provideJson(), backend.baseUrl())
        val repository = PhotoRepository(NetworkModule.provideProviderService(retrofit), PhotoItemMapper)

        val media = repository.fetchMedia(CategoryId("genre_business")).getOrThrow()

        assertEquals(listOf("provider_102"), media.map { it.id.id })
        assertEquals("湾岸経済", media.single().name)
        assertEquals("経済と市場のニュース", media.single().description)
        assertNull(media.single().photo)
    }
}
