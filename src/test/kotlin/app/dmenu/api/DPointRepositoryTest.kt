/*
 * Answers the point API from a JDK HttpServer that the test starts for each answer, so every case
 * controls the exact JSON body. It checks the state DPointRepository settles in after fetchDPoint.
 * The not-signed-in code gives Idle. A full body gives PointSuccess with points, stage, card and
 * rate. Display turned off gives NoData. The auth error code gives AuthError along with a thrown
 * DaccountAuthFailedException.
 */
package app.dmenu.api

import app.di.network.NetworkModule
import app.user.model.PointCardData
import app.user.model.PointResult
import app.user.model.PointStage
import app.user.model.PointSuccess
import com.ixvano.android.dmenunews.domain.common.throwable.DaccountAuthFailedException
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** d POINT info through the point API against the test's own answers: not signed in, signed in, hidden, auth error. */
@RunWith(RobolectricTestRunner::class)
class DPointRepositoryTest {

    private fun repository(baseUrl: String): DPointRepository {
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(), NetworkModule.provideJson(), baseUrl)
        return DPointRepository(retrofit.create(DpointApi::class.java))
    }

    /**
     * Starts a server on a free loopback port and runs block with its base URL. It returns the
     * block's result and stops the server even if block throws.
     */
    private fun <T> withAnswer(body: String, block: (String) -> T): T {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Only this path is served. check throws inside the handler when the query is not
        // ptn_code=0043, so such a request is not answered with the body.
        server.createContext("/gx1/v1/dpointinfo") { exchange ->
            check(exchange.requestURI.query == "ptn_code=0043")
            // toByteArray encodes in UTF-8, and the content length uses that byte count.
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            // Retrofit requires a base URL that ends in a slash.
            return block("http://127.0.0.1:${server.address.port}/")
        } finally {
            // A delay of 0 stops the server at once.
            server.stop(0)
        }
    }

    @Test
    fun notSignedInAnswerLeavesNoPoints() {
        withAnswer("""{"common":{"result_code":"E0401"}}""") { url ->
            val repository = repository(url)
            runBlocking { repository.fetchDPoint() }
            // E0401 leaves the state at Idle rather than an error.
            assertEquals(PointResult.Idle, repository.state.value)
        }
    }

    @Test
    fun signedInUserGetsPointsStageAndCard() = runBlocking {
        // The two stage entries carry codes 5 and 3, and the expected result is STAGE_3.
        // total_d_pt becomes the point string, and d_pay_pointreturnrate becomes the float rate
        // 1.5.
        val body = """{"common":{"result_code":"1000"},"data":{"d_pt_info":{"total_d_pt":"1234"},
            "stg_info":{"com_stg_info_list":[{"stg_div":"1","stg_code":"5"},{"stg_div":"0","stg_code":"3"}]},
            "generalresponseinfo_list":[{"generalid":"G001","generalvalue":"x"},{"generalid":"G038","generalvalue":"1"}],
            "user_info_disp_flg":"1","d_pay_pointreturnrate":1.5}}"""
        withAnswer(body) { url ->
            val repository = repository(url)
            runBlocking { repository.fetchDPoint() }
            assertEquals(PointSuccess("1234", PointStage.STAGE_3, PointCardData.REGISTERED, 1.5f), repository.state.value)
        }
    }

    @Test
    fun hiddenInfoAndAuthErrorsAreTold() {
        // A user_info_disp_flg of 0 gives NoData, even though a point total is present.
        withAnswer("""{"common":{"result_code":"1000"},"data":{"user_info_disp_flg":"0","d_pt_info":{"total_d_pt":"1"}}}""") { url ->
            val repository = repository(url)
            runBlocking { repository.fetchDPoint() }
            assertEquals(PointResult.NoData, repository.state.value)
        }
        withAnswer("""{"common":{"result_code":"10A3"}}""") { url ->
            val repository = repository(url)
            // The auth error code makes fetchDPoint throw, and the state still holds AuthError
            // after the throw.
            assertThrows(DaccountAuthFailedException::class.java) { runBlocking { repository.fetchDPoint() } }
            assertEquals(PointResult.AuthError, repository.state.value)
        }
    }
}
