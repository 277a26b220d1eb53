/*
 * Starts a local HttpServer that answers with the status code named by the request path, and calls
 * it through the OkHttpClient from the app's generated component. It then checks the install-date
 * header the server saw and the exception each error status turns into.
 */
package app.network

import androidx.test.core.app.ApplicationProvider
import app.di.factory.ServiceGraph
import com.ixvano.android.dmenunews.DmenunewsApp
import com.ixvano.android.dmenunews.domain.common.throwable.BadApiResponseException
import com.ixvano.android.dmenunews.domain.common.throwable.NetworkErrorException
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The graph's API client: each call carries the install date; error statuses become the app's API errors. */
@RunWith(RobolectricTestRunner::class)
class NetworkInterceptorTest {
    private lateinit var server: HttpServer
    /**
     * Written by the handler on the server's thread and read after execute returns.
     */
    private var installedDate: String? = null

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            installedDate = exchange.requestHeaders.getFirst("X-Installed-Date")
            // A path of "/404" answers 404; a path that is not a number throws in the handler.
            val status = exchange.requestURI.path.removePrefix("/").toInt()
            // Length 2 is the byte size of "{}".
            exchange.sendResponseHeaders(status, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun callsCarryTheInstallDateAndErrorStatusesMapToApiErrors() {
        val app = ApplicationProvider.getApplicationContext<DmenunewsApp>()
        // The client is taken from the generated component cast to ServiceGraph, so it carries the
        // app's interceptors.
        val client = (app.generatedComponent() as ServiceGraph).okHttpClientProvider.get() as OkHttpClient
        fun call(status: Int) = client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/$status").build()).execute()

        assertEquals("{}", call(HttpURLConnection.HTTP_OK).body!!.string())
        // Only the header's presence is checked, not its format.
        assertFalse(installedDate.isNullOrEmpty())
        // 404 and 503 both give NetworkErrorException with error code 1.
        assertEquals(1, assertThrows(NetworkErrorException::class.java) { call(HttpURLConnection.HTTP_NOT_FOUND) }.errorCode)
        assertEquals(1, assertThrows(NetworkErrorException::class.java) { call(HttpURLConnection.HTTP_UNAVAILABLE) }.errorCode)
        // 504 maps to a different exception type.
        assertThrows(BadApiResponseException::class.java) { call(HttpURLConnection.HTTP_GATEWAY_TIMEOUT) }
    }
}
