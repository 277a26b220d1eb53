/*
 * Adapts one class to many interfaces and adds static helpers for HTTP fetches, GIF file writes,
 * MediaCodec setup, stack-trace shrinking, protocol-name encoding, ad beacon pings, click-action
 * lookup and ad overlay launching. The class has no fields, so its methods share no state and can
 * be called in any order. fetchUrl builds its header list through toHeaders, createCodecSession
 * gets its codec from createCodec, buildPolicy delegates to createDefaultPolicy, and
 * encodeProtocols encodes the list from protocolNames. A fetchUrl caller that gets a body stream
 * back also takes over the HttpURLConnection that stays open behind it.
 */
package app.database.queries

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.webkit.URLUtil

import com.google.ads.interactivemedia.pal.PlatformSignalCollector
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.internal.ads.am0
import com.google.android.gms.internal.ads.b3_2
import com.google.android.gms.internal.ads.n7_2
import com.google.android.gms.internal.ads.ra1
import com.google.android.gms.internal.ads.v20_2
import com.google.android.gms.internal.ads.vl0
import com.google.android.gms.internal.ads.yq_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.tasks.Task
import com.google.firebase.perf.network.FirebasePerfUrlConnection

import app.buffer.ByteBuffer
import app.core3.FetchResult
import app.flags.ErrorLog
import app.store2.HeaderEntry
import app.store2.UrlRequest
import app.util.LaunchHelper
import ads.nativelayout.TrackingData
import adlog.SdkLog
import clicks.ClickAction
import coding.Coder
import intercept.Interceptor
import mediacodec.CodecFactory
import mediacodec.CodecRequest
import mediacodec.CodecSession
import stacktrace.StackCollapser
import adconfig.ConfigHolder
import attributes.AttributeSet2
import gifresource.Resource
import gifresource.ResourceData
import future.ResourceFuture
import connectivity.PolicyLoader
import encoder.EncodeOptions
import encoder.FileEncoder
import request.Request
import request.RequestBuilder
import requestimpl.RequestImpl
import policy.PolicyProvider
import policy.RetryPolicy
import responses.ResponseHandler
import network.Protocol
import bufferio.BufferWriter
import adpresenter.RenderAdPresenter
import signals.ResultCallback

import org.json.JSONObject

import java.io.EOFException
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

class AppHelper : Coder, Interceptor, CodecFactory, FileEncoder, StackCollapser, PolicyLoader, RequestBuilder, PolicyProvider, ResponseHandler, PlatformSignalCollector {
    /**
     * Sends a GET for urlRequest.url with the merged headers and returns the status code, headers,
     * content length and a body stream. For responses with a body the connection is not
     * disconnected here, so whoever consumes the n7_2 stream in the FetchResult holds the open
     * connection. An exception thrown before the body branch reaches finally, which disconnects,
     * and then propagates.
     */
    @Throws(IOException::class)
    fun fetchUrl(urlRequest: UrlRequest, map: Map<String, String>): FetchResult {
        val headers: MutableMap<String, String> = HashMap()
        headers.putAll(map)
        headers.putAll(Collections.emptyMap())
        val requestUrl = URL(urlRequest.url)
        val connection = FirebasePerfUrlConnection.instrument(requestUrl.openConnection()) as HttpURLConnection
        connection.instanceFollowRedirects = HttpURLConnection.getFollowRedirects()
        // The same retryPolicy.timeoutMs limits both the connect and each read, and
        // HttpURLConnection treats 0 as no timeout.
        connection.connectTimeout = urlRequest.retryPolicy.timeoutMs
        connection.readTimeout = urlRequest.retryPolicy.timeoutMs
        connection.useCaches = false
        connection.doInput = true
        val https: Boolean = "https" == requestUrl.protocol
        // a response with a body leaves the connection open for its stream
        var keepConnectionOpen = false
        try {
            for (headerEntry in headers) {
                connection.setRequestProperty(headerEntry.key, headerEntry.value)
            }
            connection.requestMethod = "GET"
            val code = connection.responseCode
            // HttpURLConnection reports -1 when the response has no valid status line, so that
            // case becomes an IOException instead of a FetchResult.
            if (code == -1) {
                throw IOException("Could not retrieve response code from HttpUrlConnection.")
            }
            // Informational 1xx, 204 No Content and 304 Not Modified carry no body, so the result
            // gets length -1 and a null stream, and finally disconnects. Example: a 304 returns
            // FetchResult(304, headers, -1, null).
            if ((code in 100..199) || code == 204 || code == 304) {
                val headerFields: List<HeaderEntry> = toHeaders(connection.headerFields)
                return FetchResult(code, headerFields, -1, null)
            }
            // This is set only after the no-body check, so every return without a stream still
            // disconnects.
            keepConnectionOpen = true
            val headerFields: List<HeaderEntry> = toHeaders(connection.headerFields)
            // contentLength is -1 when the server sends no Content-Length header.
            val length: Int = connection.contentLength
            val input = n7_2(connection, 1)
            return FetchResult(code, headerFields, length, input)
        } finally {
            if (!keepConnectionOpen) {
                connection.disconnect()
            }
        }
    }
    override fun encodeStrategy(options: EncodeOptions): Int {
        return 1
    }
    /**
     * Blocks on the future's get, then writes a read-only view of the decoder's data buffer to
     * file. Only IOException is caught: it is logged under GifEncoder when WARN is loggable and
     * mapped to false, while a failed cast or an exception from get propagates.
     */
    override fun encodeGif(o: Any, file: File, options: EncodeOptions): Boolean {
        val gifDrawable: ResourceFuture = o as ResourceFuture
        val drawable: Any = gifDrawable.get()
        val gifState: Resource = drawable as Resource
        return try {
            val resourceData = (gifState.state.loader as ResourceData)
            BufferWriter.writeToFile(resourceData.decoder.data.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }
    override fun identity(l1: Long): Long {
        return l1
    }
    /**
     * Casts configuration.i, v and w to Context, String and b3_2, so a field of another type
     * throws ClassCastException.
     */
    override fun createRequest(configuration: am0): Request {
        return RequestImpl(configuration.i as Context, configuration.v as String, configuration.w as b3_2, configuration.d, configuration.e)
    }
    /**
     * Creates the codec by name, configures it with the request's format, surface and crypto,
     * starts it and wraps it in AttributeSet2, with each step inside an ErrorLog section. On any
     * exception the codec, if one was created, is released before the rethrow, so the caller never
     * holds a half-started codec.
     */
    override fun createCodecSession(request: CodecRequest): CodecSession {
        var codec: MediaCodec? = null
        try {
            codec = createCodec(request)
            ErrorLog.beginSection("configureCodec")
            codec.configure(request.mediaFormat, request.surface, request.crypto, 0)
            ErrorLog.endSection()
            ErrorLog.beginSection("startCodec")
            codec.start()
            ErrorLog.endSection()
            return AttributeSet2(codec)
        } catch (e2: Exception) {
            codec?.release()
            throw e2
        }
    }
    override fun buildPolicy(presenter: RenderAdPresenter, config: JSONObject?): RetryPolicy {
        return createDefaultPolicy(presenter)
    }
    override fun test(o: Any?): Boolean {
        return true
    }
    /**
     * Both source setters require o to be a ParcelFileDescriptor, and any other type fails the
     * cast with ClassCastException.
     */
    override fun setExtractorSource(extractor: MediaExtractor, o: Any) {
        extractor.setDataSource((o as ParcelFileDescriptor).fileDescriptor)
    }
    override fun setRetrieverSource(retriever: MediaMetadataRetriever, o: Any) {
        retriever.setDataSource((o as ParcelFileDescriptor).fileDescriptor)
    }
    /**
     * Shrinks a stack trace by finding back-to-back repeats of a window of frames. When a frame
     * recurs, the frames from its last position up to now form a window, and if the frames that
     * follow match that window, they count as a repeat. The first occurrence and up to
     * COLLAPSE_THRESHOLD - 1 consecutive repeats are kept, and later repeats are skipped. Example:
     * A, then B C repeated 20 times, then D (42 frames) becomes A, B C ten times, D (22 frames).
     */
    override fun collapseStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        val elementOccurenceIndex = HashMap<StackTraceElement, Int>()
        val stackTraceElements = arrayOfNulls<StackTraceElement>(elements.size)
        var index = 0
        var collapseCounter = 1

        var index2 = 0
        while (index2 < elements.size) {
            val ste = elements[index2]
            val occurenceIndex = elementOccurenceIndex[ste]
            // The map holds the latest index seen for each frame, so a recurrence measures its
            // window from the nearest earlier copy.
            elementOccurenceIndex[ste] = index2
            var collapsed = false

            occurenceIndex?.let {
                val collapseStartIndex = it
                val collapseWindowSize = index2 - collapseStartIndex
                // A window only counts if a full copy of it fits before the end of the array, and
                // a partial tail is copied frame by frame.
                if (index2 + collapseWindowSize <= elements.size) {
                    collapsed = true
                    var i = 0
                    while (i < collapseWindowSize) {
                        if (elements[collapseStartIndex + i] != elements[index2 + i]) {
                            collapsed = false
                            break
                        }
                        i++
                    }
                }

                if (collapsed) {
                    val collapseElementsCount = index2 - collapseStartIndex
                    if (collapseCounter < COLLAPSE_THRESHOLD) {
                        System.arraycopy(elements, index2, stackTraceElements, index, collapseElementsCount)
                        index += collapseElementsCount
                        collapseCounter++
                    }
                    // Skips past the matched window, and the -1 offsets the loop's own increment.
                    // Example: a match at 5 with window 2 moves index2 to 6, then the increment
                    // makes it 7.
                    index2 += collapseElementsCount - 1
                }
            }
            if (!collapsed) {
                stackTraceElements[index] = elements[index2]
                index++
                collapseCounter = 1
            }

            index2++
        }

        val processed = arrayOfNulls<StackTraceElement>(index)
        System.arraycopy(stackTraceElements, 0, processed, 0, index)
        // A new array is returned only when frames were dropped; otherwise the input array itself
        // is returned.
        return if (processed.size < elements.size) processed.requireNoNulls() else elements
    }
    /**
     * Submits vl0, built with completion and context, to the executor and returns completion's
     * task at once without waiting for the job to run.
     */
    override fun collectSignals(context: Context, service: java.util.concurrent.ExecutorService): Task<*> {
        val completion = ResultCallback()
        val signalTask = vl0(completion, context)
        service.execute(signalTask)
        return completion.task
    }
    companion object {
        // number of repeated frame windows copied before further repeats are dropped
        private const val COLLAPSE_THRESHOLD = 10

        /**
         * Returns each protocol's protocolName in input order, leaving out every HTTP_1_0 entry;
         * duplicates stay.
         */
        @JvmStatic fun protocolNames(protocols: List<Protocol>): ArrayList<String> {
            val list = ArrayList<Protocol>()
            protocols.forEach { protocol -> if (protocol != Protocol.HTTP_1_0) list.add(protocol) }
            return ArrayList(list.map { protocol -> protocol.protocolName })
        }
        /**
         * Writes each name from protocolNames as one length byte followed by its UTF-8 text, in
         * order, using the name's character count as the length. Example: names "ab" and "cde"
         * give the bytes 2, a, b, 3, c, d, e.
         */
        @Throws(EOFException::class)
        @JvmStatic fun encodeProtocols(protocols: List<Protocol>): ByteArray {
            val buf = ByteBuffer()
            protocolNames(protocols).forEach { str: String ->
                buf.writeByte(str.length)
                buf.writeUtf8(str)
            }
            return buf.readByteArray(buf.size)
        }
        /**
         * Flattens a multi-valued header map into one HeaderEntry per value and skips the null
         * key, which HttpURLConnection uses for the status line. Example: a Set-Cookie key with
         * two values yields two entries.
         */
        @JvmStatic fun toHeaders(headersMap: Map<String?, List<String>>): ArrayList<HeaderEntry> {
            val headers: ArrayList<HeaderEntry> = ArrayList(headersMap.size)
            for ((key, values) in headersMap) {
                if (key == null) {
                    continue
                }
                for (value in values) {
                    headers.add(HeaderEntry(key, value))
                }
            }
            return headers
        }
        @Throws(IOException::class)
        @JvmStatic fun createCodec(request: CodecRequest): MediaCodec {
            val name = request.codecInfo.name
            ErrorLog.beginSection("createCodec:$name")
            val codec: MediaCodec = MediaCodec.createByCodecName(name)
            ErrorLog.endSection()
            return codec
        }
        /**
         * The first argument is the current epoch time plus 3,600,000 ms, which is one hour from
         * now.
         */
        @JvmStatic fun createDefaultPolicy(errorStrategy: RenderAdPresenter): RetryPolicy {
            return RetryPolicy(
                System.currentTimeMillis().plus(3_600_000L),
                yq_2(8, 13),
                ra1(true, false, false),
                10.0,
                1.2,
                60
            )
        }
        /**
         * Sends a GET to url without following redirects. It returns true once a status has been
         * read, even a non-2xx one, which is only logged. It returns false when the URL fails
         * URLUtil.isValidUrl or java.net.URI parsing, or when the request throws inside the try.
         * URL construction and openConnection run before the try, so their exceptions propagate
         * instead of yielding false.
         */
        @JvmStatic fun sendBeacon(url: String, callback: TrackingData): Boolean {
            var success = false
            if (URLUtil.isValidUrl(url) && isValidUri(url)) {
                SdkLog.debug("URL=$url")
                val openConnection = URL(url).openConnection()
                val httpURLConnection = FirebasePerfUrlConnection.instrument(openConnection) as HttpURLConnection
                try {
                    val property = System.getProperty("http.agent") ?: ""
                    // The User-Agent comes from h4_2.S.getString for alx_user_agent, with the
                    // http.agent system property (or empty) as the default, and a null result
                    // becomes an empty string.
                    val string = h4_2.S.getString("alx_user_agent", property) ?: ""
                    httpURLConnection.requestMethod = "GET"
                    httpURLConnection.doOutput = false
                    httpURLConnection.instanceFollowRedirects = false
                    httpURLConnection.setRequestProperty("User-Agent", string)
                    httpURLConnection.connect()
                    val responseCode = httpURLConnection.responseCode
                    if (!(200 <= responseCode && responseCode < 300)) {
                        val prefix = "response code:"
                        SdkLog.error(prefix + httpURLConnection.responseCode + " msg:" + httpURLConnection.responseMessage, null)
                    }
                    success = true
                } catch (e: java.lang.Exception) {
                    SdkLog.error("beacon send error", e)
                    SdkLog.error("failure: $url", null)
                } finally {
                    httpURLConnection.disconnect()
                }
            } else {
                SdkLog.error("beacon send error: invalid URL.", null)
                SdkLog.error("failure: $url", null)
            }
            return success
        }

        private fun isValidUri(str: String): Boolean {
            return try {
                URI(str)
                true
            } catch (e: Exception) {
                false
            }
        }
        /**
         * Picks the first ClickAction whose code equals code; a null code or no match yields
         * BROWSER, so fromCode(null) returns BROWSER.
         */
        @JvmStatic fun fromCode(code: Int?): ClickAction {
          return enumValues<ClickAction>().firstOrNull { action -> code != null && action.code == code } ?: ClickAction.BROWSER
        }
        /**
         * Takes one of two paths. When V is 4 and i is null, it notifies the optional listeners e
         * and f0, opens the launcher overlay directly and returns early. Otherwise it starts
         * AdActivity with the parcel in the intent. shouldCallOnOverlayOpened is used only on the
         * AdActivity path.
         */
        @JvmStatic fun openOverlay(context: Context, adOverlayInfoParcel: AdOverlayInfoParcel, shouldCallOnOverlayOpened: Boolean) {
            if (adOverlayInfoParcel.V == 4 && adOverlayInfoParcel.i == null) {
                val clickListener = adOverlayInfoParcel.e
                clickListener?.onClick()
                val overlayListener: v20_2? = adOverlayInfoParcel.f0
                overlayListener?.p()
                val activity: Activity? = adOverlayInfoParcel.v.zzi()
                var launchContext: Context = context
                val launchInfo = adOverlayInfoParcel.d
                // The Activity from v.zzi() replaces context only when launchInfo asks for an
                // activity context and one exists; otherwise the passed context is used.
                if (launchInfo != null && launchInfo.useActivityContext && activity != null) launchContext = activity
                LaunchHelper.openLauncherOverlay(launchContext, launchInfo, adOverlayInfoParcel.T, launchInfo?.launchListener)
                return
            }
            val intent = Intent()
            intent.setClassName(context, "com.google.android.gms.ads.AdActivity")
            intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.X.v)
            intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened)
            // The parcel goes into a one-entry Bundle, and that Bundle is stored as an extra under
            // the same key.
            val bundle = Bundle(1)
            bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel)
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle)
            if (context !is Activity) {
                intent.addFlags(268435456)
            }
            ConfigHolder.launchIntent(context, intent)
        }
    }
}
