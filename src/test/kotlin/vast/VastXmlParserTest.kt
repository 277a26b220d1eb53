/*
 * Drives VastXmlParser.parseVast against VAST documents built in the test. A local HttpServer both
 * serves wrapped documents and records every beacon URL requested. parseVast fills an AdContent
 * with media files, tracking URLs and click data, and follows a Wrapper's VASTAdTagURI. It reports
 * failures by throwing ALXException, whose code carries the VAST error number. Beacons are awaited
 * through the hits queue with a timeout instead of being read right away. One test also swaps the
 * default uncaught-exception handler to check that a failed wrapper fetch raises nothing on a
 * background thread.
 */
package vast

import ad.render.VastListener
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import com.sun.net.httpserver.HttpServer
import errors.VastError
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vastmodel.AdContent

@RunWith(RobolectricTestRunner::class)
class VastXmlParserTest {

    /**
     * Bound to an ephemeral port on the loopback interface for each test.
     */
    private lateinit var server: HttpServer
    /**
     * Path and query of every request in arrival order. The server's handler threads fill it while
     * the test thread reads it, hence a blocking queue.
     */
    private val hits = LinkedBlockingQueue<String>()
    /**
     * Documents served by path, and requests for any other path get an empty body.
     */
    private val documents = HashMap<String, String>()
    private lateinit var base: String

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Records the full request URI, query included, so macro substitution in beacon URLs can
        // be checked. The body is looked up by path alone.
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.toString()
            hits.add(path)
            val body = (documents[exchange.requestURI.path] ?: "").toByteArray()
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.size.toLong().coerceAtLeast(1))
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Used inside the VAST documents so every beacon and wrapper URL points back at this
        // server.
        base = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * mediaType sets the type of the first MediaFile, the one with a size, while the second
     * MediaFile has no width or height. extra is spliced inside Linear, so a test can insert
     * markup that closes and reopens it. The Impression and Error URLs keep the [CACHEBUSTING] and
     * [ERRORCODE] macros for the parser to fill.
     */
    private fun inline(mediaType: String = "video/mp4", extra: String = "") = """
        <VAST version="4.0">
          <Ad id="1"><InLine>
            <Impression><![CDATA[$base/imp?cb=[CACHEBUSTING]]]></Impression>
            <Error><![CDATA[$base/err?code=[ERRORCODE]]]></Error>
            <Creatives><Creative><Linear>
              <Duration>00:00:15</Duration>
              <TrackingEvents>
                <Tracking event="start"><![CDATA[$base/start]]></Tracking>
                <Tracking event="progress" offset="00:00:05"><![CDATA[$base/p5]]></Tracking>
                <Tracking event="complete"><![CDATA[$base/complete]]></Tracking>
              </TrackingEvents>
              <VideoClicks>
                <ClickThrough><![CDATA[https://example.com/lp]]></ClickThrough>
                <ClickTracking><![CDATA[$base/click]]></ClickTracking>
              </VideoClicks>
              <MediaFiles>
                <MediaFile type="$mediaType" width="640" height="360"><![CDATA[https://cdn.example.com/ad.mp4]]></MediaFile>
                <MediaFile type="video/mp4"><![CDATA[https://cdn.example.com/nosize.mp4]]></MediaFile>
              </MediaFiles>
              $extra
            </Linear></Creative></Creatives>
          </InLine></Ad>
        </VAST>
    """.trimIndent()

    /**
     * Waits up to 30 seconds for each hit and throws away hits with other prefixes, so unrelated
     * beacons do not block the check. The test fails as soon as one wait times out.
     */
    private fun awaitHit(prefix: String): String {
        while (true) {
            val hit = hits.poll(30, TimeUnit.SECONDS) ?: fail("no beacon $prefix").let { "" }
            if (hit.startsWith(prefix)) return hit
        }
    }

    @Test
    fun inlineDocumentIsParsedAndImpressionSent() {
        val data = AdContent()
        VastXmlParser().parseVast(inline(), data, "pid", "tid", VastListener())

        // Only the sized MediaFile is expected among the supported files. The one without width
        // and height is not counted.
        assertEquals(1, data.supportedMediaFiles.size)
        assertEquals("https://cdn.example.com/ad.mp4", data.supportedMediaFiles[0].url)
        assertEquals(listOf("$base/start"), data.startTrackings.map { it.url })
        // The progress tracking keeps its offset as the raw string from the document.
        assertEquals("00:00:05", data.progresses.single().offset)
        assertEquals(1, data.completes.size)
        assertEquals("https://example.com/lp", data.clickThrough)
        assertEquals(listOf("$base/click"), data.clickTrackings)
        // impressionSent is already true once parseVast returns, with no playback involved.
        assertTrue(data.impressionSent)
        // The impression beacon goes out with the cache buster filled in.
        assertTrue(awaitHit("/imp").matches(Regex("/imp\\?cb=\\d{8}")))
    }

    @Test
    fun wrapperIsFollowedAndTrackingAccumulates() {
        // Registered before parsing so the wrapper's VASTAdTagURI resolves to the inline document
        // on this server.
        documents["/inline.xml"] = inline()
        val wrapper = """
            <VAST version="3.0"><Ad><Wrapper>
              <VASTAdTagURI><![CDATA[$base/inline.xml]]></VASTAdTagURI>
              <Impression><![CDATA[$base/wrapper-imp]]></Impression>
            </Wrapper></Ad></VAST>
        """.trimIndent()
        val data = AdContent()
        VastXmlParser().parseVast(wrapper, data, "pid", "tid", VastListener())

        // Once the wrapper has been followed, no adTagUri remains in the content.
        assertNull(data.adTagUri)
        // Impressions accumulate along the chain, the wrapper's first. The stored inline URL still
        // holds its macro, because the substitution seen in the first test applies to the request
        // sent, not to the stored URL.
        assertEquals(listOf("$base/wrapper-imp", "$base/imp?cb=[CACHEBUSTING]"), data.impressions)
        assertEquals(1, data.supportedMediaFiles.size)
    }

    @Test
    fun anUnreadableWrapperUriFailsWith900AndRaisesNothingOnTheReadingThread() {
        // Binding port 0 and closing the socket at once gives a port with nothing listening, so
        // fetching the wrapper target cannot connect.
        val closedPort = java.net.ServerSocket(0).run { close(); localPort }
        val wrapper = """
            <VAST version="3.0"><Ad><Wrapper>
              <VASTAdTagURI><![CDATA[http://127.0.0.1:$closedPort/inline.xml]]></VASTAdTagURI>
              <Impression><![CDATA[$base/wrapper-imp]]></Impression>
            </Wrapper></Ad></VAST>
        """.trimIndent()
        // Collects uncaught exceptions from any thread while the handler is replaced. The list is
        // synchronized because those exceptions arrive from other threads.
        val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        // Threads alive before the parse, so the threads it starts can be told apart afterwards.
        val threads = Thread.getAllStackTraces().keys
        try {
            VastXmlParser().parseVast(wrapper, AdContent(), "pid", "tid", VastListener())
            fail("no error")
        } catch (e: ALXException) {
            // The error number travels as the vastCode of the VastError held in the exception's
            // code.
            assertEquals("900", (e.code as VastError).vastCode)
        } finally {
            // the reading thread has ended (and any exception it raised has been handed on) before the check
            (Thread.getAllStackTraces().keys - threads).filter { it.name.startsWith("pool-") }.forEach { it.join(5000) }
            // Restored in finally so later tests keep the handler that was installed before.
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        // Checked only after the joins, when any exception from the reading thread would already
        // have been recorded.
        assertEquals(emptyList<Throwable>(), uncaught.toList())
    }

    @Test
    fun errorsAreReportedWithTheirVastCode() {
        // No playable MediaFile: 403, and the Error URL is called with that code.
        try {
            // With video/webm the sized MediaFile has an unusable type and the other has no size,
            // which leaves nothing playable.
            VastXmlParser().parseVast(inline(mediaType = "video/webm"), AdContent(), "pid", "tid", VastListener())
            fail("no error")
        } catch (e: ALXException) {
            assertEquals("403", (e.code as VastError).vastCode)
        }
        // The [ERRORCODE] macro of the Error URL is replaced by the same code, 403.
        assertEquals("/err?code=403", awaitHit("/err"))

        // Non-linear ads are not supported: 103.
        try {
            // The extra markup closes Linear, adds an empty NonLinearAds and reopens Linear, so
            // the creative holds a non-linear part while the XML stays well formed.
            VastXmlParser().parseVast(inline(extra = "</Linear><NonLinearAds></NonLinearAds><Linear>"), AdContent(), "pid", "tid", VastListener())
            fail("no error")
        } catch (e: ALXException) {
            assertEquals("103", (e.code as VastError).vastCode)
        }

        // A version above 4.0 is refused with 102.
        try {
            // Only the version attribute changes, so the 102 comes from the version check alone.
            VastXmlParser().parseVast(inline().replace("version=\"4.0\"", "version=\"4.1\""), AdContent(), "pid", "tid", VastListener())
            fail("no error")
        } catch (e: ALXException) {
            assertEquals("102", (e.code as VastError).vastCode)
        }
    }
}
