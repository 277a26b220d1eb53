/*
 * Starts a local HTTP server that returns a fixed d POINT info body, and points NetworkModule at
 * it through a system property. The test then drives the graph's session through a login and a
 * logout while watching the flow that PointFlowFactory creates. setUp has to run before the graph
 * sends its request, and tearDown clears the property and stops the server so the base URL does
 * not outlive this test.
 */
package account

import androidx.test.core.app.ApplicationProvider
import app.auth2.AuthSessionManager
import app.auth2.PpointStatusUpdater
import app.di.network.NetworkModule
import app.user.model.PointCardData
import app.user.model.PointResult
import app.user.model.PointStage
import app.user.model.PointSuccess
import app.user.model.UpdateKind
import com.ixvano.android.dmenunews.DmenunewsApp
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The graph's d POINT status flow: signed in it shows the points the point API gives; signed out it shows nothing. */
@RunWith(RobolectricTestRunner::class)
class PointFlowFactoryTest {

    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every request under this path gets the same body, whatever its query or headers.
        server.createContext("/gx1/v1/dpointinfo") { exchange ->
            val bytes = """{"common":{"result_code":"1000"},"data":{"d_pt_info":{"total_d_pt":"850"},
                "stg_info":{"com_stg_info_list":[{"stg_div":"0","stg_code":"2"}]},
                "generalresponseinfo_list":[{"generalid":"G038","generalvalue":"0"}],
                "user_info_disp_flg":"1","d_pay_pointreturnrate":0.5}}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length is the byte count of the encoded body, not its character count.
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // The base URL ends with a slash, which Retrofit requires for its relative endpoint paths.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun tearDown() {
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        server.stop(0)
    }

    @Test
    fun signedInShowsThePointsAndSignedOutShowsNothing() = runBlocking {
        val graph = ApplicationProvider.getApplicationContext<DmenunewsApp>().serviceGraph
        val session = graph.dAccountAuthRepositoryProvider.get() as AuthSessionManager
        val points = (graph.pointFlowFactoryProvider.get() as PointFlowFactory).createPointFlow()

        // The login event is followed by updateStatus, which starts the fetch. The flow may emit
        // other states first, which is why the wait below looks for the first PointSuccess.
        session.emitLoginEvent("rp-cookie", null, UpdateKind.LOGIN)
        (graph.ppointStatusUpdaterProvider.get() as PpointStatusUpdater).updateStatus()
        val signedIn = withTimeout(10_000) { points.first { it is PointSuccess } }
        // The expected value lines up with the body: total_d_pt "850" becomes the point string,
        // stg_code "2" becomes STAGE_2, and d_pay_pointreturnrate 0.5 becomes 0.5f.
        assertEquals(PointSuccess("850", PointStage.STAGE_2, PointCardData.NOT_REGISTERED, 0.5f), signedIn)

        session.emitLoginEvent("", null, UpdateKind.LOGOUT)
        // After logout the next emission must be Idle and not a leftover PointSuccess. The timeout
        // fails the test if nothing arrives within 10 seconds.
        assertEquals(PointResult.Idle, withTimeout(10_000) { points.first() })
    }
}
