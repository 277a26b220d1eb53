/*
 * Runs LocationRetryUseCase on a Retrofit LocationApi backed by a local BackendServer. One test
 * sends a latitude and a longitude as strings and checks the chosen prefecture and its close ones.
 * The other stops the server first and expects a NetworkErrorException. The @Before method builds
 * a fresh server and use case for each test.
 */
package ads.session.states

import app.base.FoundLocations
import app.di.network.NetworkModule
import app.flow.LocationRepository
import com.ixvano.android.dmenunews.domain.common.throwable.NetworkErrorException
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import location.api.LocationApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** Locating by position: the coordinates go to the location stand-in, which answers the nearest prefecture. */
@RunWith(RobolectricTestRunner::class)
class LocationRetryUseCaseTest {

    private lateinit var backend: BackendServer
    private lateinit var useCase: LocationRetryUseCase

    @Before
    fun startBackend() {
        backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(), NetworkModule.provideJson(), backend.baseUrl())
        useCase = LocationRetryUseCase(LocationRepository(retrofit.create(LocationApi::class.java)))
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun positionGivesTheNearestPrefectureAndCloseOnes() = runBlocking {
        // Latitude comes first, then longitude; the close locations are compared as an ordered
        // list, so their order is part of what is checked.
        val found = useCase("35.44", "139.64").getOrThrow() as FoundLocations
        assertEquals("region_14", found.location.id)
        assertEquals("神奈川県", found.location.title)
        assertEquals(listOf("region_13", "region_27"), found.closeLocation!!.map { it.id })
    }

    @Test
    fun unreachableServerFailsAfterRetries() = runBlocking {
        // With the server stopped before the call, the failure must come back inside the Result
        // rather than be thrown, and it must carry error code 6.
        backend.stop()
        val error = useCase("35.44", "139.64").exceptionOrNull()
        assertTrue(error is NetworkErrorException)
        assertEquals(6, (error as NetworkErrorException).errorCode)
    }
}
