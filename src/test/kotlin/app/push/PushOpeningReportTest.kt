/*
 * Runs the app end to end to check that opening it from a scheduled push's notification reports
 * the opening to the push server. A local `HttpServer` sits between the app and the backend stub:
 * it forwards every request unchanged and records the path and body of each "/apl-push/" call. The
 * app is pointed at this proxy through `NetworkModule.BASE_URL_PROPERTY`, which must be set before
 * `MainActivity` is built. The test then launches `MainActivity` with a received-push bundle and
 * drives the main looper until the report appears or ten seconds pass.
 */
package app.push

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.di.network.NetworkModule
import com.ixvano.android.dmenunews.StartApp
import com.ixvano.android.dmenunews.ui.feature.main.MainActivity
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.nio.file.Path
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import pushparser.PushNotificationMessageParser
import stubs.backend.BackendServer

/** Opening the app from a scheduled push's notification reports the opening to the push server. */
@RunWith(RobolectricTestRunner::class)
class PushOpeningReportTest {

    private lateinit var backend: BackendServer
    private lateinit var server: HttpServer
    /**
     * The list is copy-on-write because the server's handler threads append to it while the test
     * thread scans it.
     */
    private val requests = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // Port 0 makes the stub bind to any free port, and `baseUrl()` then reports that port.
        backend = BackendServer(Path.of("stubs/backend/data.tsv")).start(0)
        // Hands every request on to the backend stand-in and notes the push server's calls.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The request body is read once up front, because the same bytes are needed both for
        // recording and for forwarding.
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes()
            val path = exchange.requestURI.toString()
            // The body is stored with the path so the assertion can find the message id, which
            // travels in the body rather than the URL.
            if (path.startsWith("/apl-push/")) requests += path + " " + String(body)
            val conn = URL(backend.baseUrl().trimEnd('/') + path).openConnection() as HttpURLConnection
            conn.requestMethod = exchange.requestMethod
            exchange.requestHeaders["Content-Type"]?.firstOrNull()?.let { conn.setRequestProperty("Content-Type", it) }
            if (body.isNotEmpty()) {
                conn.doOutput = true
                conn.outputStream.use { it.write(body) }
            }
            // At status 400 and above `HttpURLConnection` serves the body from `errorStream`,
            // which may be null, and then an empty array is used.
            val answer = (if (conn.responseCode < 400) conn.inputStream else conn.errorStream)?.use { it.readBytes() } ?: ByteArray(0)
            exchange.responseHeaders.add("Content-Type", conn.contentType ?: "application/json")
            // For `HttpServer`, a length of -1 means no response body, and 0 would mean chunked,
            // so an empty answer must use -1.
            exchange.sendResponseHeaders(conn.responseCode, if (answer.isEmpty()) -1 else answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        // The proxy's port is known only after binding, so the base URL is built from
        // `server.address`.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun tearDown() {
        // Clearing the property keeps later tests from sending traffic to this stopped proxy.
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        server.stop(0)
        backend.stop()
    }

    @Test
    fun openingFromAScheduledPushIsReported() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        StartApp.installPlayServices(app)
        val push = Bundle().apply {
            putString("topic", "regular_morning")
            putString("push_type", "regular_morning")
            putString("xAPL_msg_id", "msg-77")
        }
        val intent = Intent(app, MainActivity::class.java)
            .putExtra("EXTRA_SEND_PUSH_SERVICE_PARAMS", PushNotificationMessageParser.createReceivedBundle(push, 1_000L))
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

        val end = System.currentTimeMillis() + 10_000
        // `contains` allows the report to show up at any path during polling; each pass advances
        // the main looper by 200 ms so the app's queued work runs.
        while (System.currentTimeMillis() < end && requests.none { it.contains("regist_opening_result") }) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        }
        val opening = requests.firstOrNull { it.startsWith("/apl-push/3/1.0/regist_opening_result") }
        // On failure the message lists every recorded push request.
        assertTrue(requests.toString(), opening != null && opening.contains("msg-77"))
    }
}
