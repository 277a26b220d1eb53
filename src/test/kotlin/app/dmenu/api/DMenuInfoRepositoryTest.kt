package app.dmenu.api

import app.di.network.NetworkModule
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** The account's d-menu settings and point summary: signed out against the backend stand-in, signed in against the test's own answers. */
@RunWith(RobolectricTestRunner::class)
class DMenuInfoRepositoryTest {

    private fun repository(baseUrl: String): DMenuInfoRepository {
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(), NetworkModule.provideJson(), baseUrl)
        return DMenuInfoRepository(retrofit.create(DMenuApiService::class.java))
    }

    @Test
    fun signedOutAccountHasNoMenuInfoNorPoints() = runBlocking {
        val backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        try {
            val repository = repository(backend.baseUrl())
            val menu = repository.fetchDmenuInfo()
            assertTrue(menu.isFailure)
            assertEquals("DmenuInfo resultCode is E0401", menu.exceptionOrNull()?.message)
            assertNull(repository.fetchAccountSummary().getOrNull()?.point)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun signedInAccountGetsSettingsAndPointSummary() = runBlocking {
        var params = ""
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        fun answer(path: String, body: String) = server.createContext(path) { exchange ->
            if (exchange.requestURI.rawQuery != null) params = URLDecoder.decode(exchange.requestURI.rawQuery, "UTF-8")
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        answer("/serverlessApi/dm/getdmenuinfo2.json", """{"common":{"result_code":"0000"},"data":{
            "smt_transfer_line":{"smt_transfer_line":"L1%3AL2","update":"20250101"},
            "fortune":{"code":"7","update":"20250102"},"city_code":{"city_code":"13101","update":"20250103"}}}""")
        answer("/dmpf/tagereco/owdrmd/recommendAccept/index.do", """{"items":[
            {"frameId":"a24","contents":[{"reserved1":"120"}]},{"frameId":"a25","contents":[{"reserved1":"500"}]},
            {"frameId":"a26","contents":[{"reserved1":"2025/02/01"}]}]}""")
        server.start()
        try {
            val repository = repository("http://127.0.0.1:${server.address.port}/")
            val menu = repository.fetchDmenuInfo().getOrThrow()
            assertEquals(listOf("L1", "L2"), menu.transferLine)
            assertEquals("13101", menu.cityCode)
            assertEquals("7", menu.fortune)

            val summary = repository.fetchAccountSummary().getOrThrow()
            assertEquals(listOf("120", "500", "2025/02/01"), listOf(summary.point, summary.targetPoint, summary.nextDateStr))
            assertTrue(params, listOf("a24", "a25", "a26").all { params.contains("\"frameId\":\"$it\"") })
        } finally {
            server.stop(0)
        }
    }
}
