/*
 * Checks that `LaRecommendRepository` posts recommendation view and click events through Retrofit
 * to the backend stub and maps the replies to `ResultStatus`. A fresh stub and repository are
 * built before each test. The tests cover an accepted post, a rejected one that carries its error
 * id, and a transport failure that propagates to the caller.
 */
package app.recommend2

import app.di.network.NetworkModule
import app.recommend.LaRecommendClickEvent
import app.recommend.LaRecommendViewEvent
import app.recommend.RecommendHistoryParam
import app.recommend.ResultStatus
import app.recommend.VisibleItem
import com.ixvano.android.dmenunews.data.recommend.model.RecommendViewMapper
import data.recommend.RecommendApi
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** Recommendation view and click results are posted to the LA recommend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LaRecommendRepositoryTest {

    private lateinit var backend: BackendServer
    private lateinit var repository: LaRecommendRepository
    /**
     * One history parameter is shared by the view and click events, so both posts carry the same
     * tracking fields.
     */
    private val history = RecommendHistoryParam("0", "m1", "f1", "t1", 1, 2, "r1", null, 3)

    @Before
    fun startBackend() {
        backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        // Retrofit uses the app's own client and JSON setup, pointed at the stub's base URL.
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(), NetworkModule.provideJson(), backend.baseUrl())
        repository = LaRecommendRepository(retrofit.create(RecommendApi::class.java), RecommendViewMapper())
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun viewAndClickResultsAreRegistered() = runBlocking {
        val view = repository.sendViewEvent(LaRecommendViewEvent(null, "acc", listOf(VisibleItem("news", "a1001", history))))
        assertEquals(ResultStatus.OK, view.status)
        val click = repository.sendClickEvent(LaRecommendClickEvent(null, "acc", "news", "a1001", 301, history))
        assertEquals(ResultStatus.OK, click.status)
    }

    @Test
    fun rejectedRequestMapsToNgWithItsError() = runBlocking {
        // An empty account and an empty item list make the stub reject the post, and the reply
        // maps to NG with the stub's "E400" id.
        val view = repository.sendViewEvent(LaRecommendViewEvent(null, "", emptyList()))
        assertEquals(ResultStatus.NG, view.status)
        assertEquals("E400", view.errorId)
    }

    @Test
    fun failedPostIsRethrown() {
        // Stopping the stub first makes the connection fail. The exception leaves `runBlocking`,
        // and `runCatching` turns it into a failed `Result`.
        backend.stop()
        val thrown = runCatching { runBlocking { repository.sendClickEvent(LaRecommendClickEvent(null, "acc", "news", "a1", 301, history)) } }
        assertTrue(thrown.isFailure)
    }
}
