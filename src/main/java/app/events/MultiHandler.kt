/*
 * Routes many unrelated callbacks through one class. Each override casts the shared target to the
 * type it needs and acts on it, so an instance only works for the callback whose target type it
 * was built with, and a mismatched call throws ClassCastException. Separate methods match formats,
 * map timestamps to indexes, report progress percentages and post gzip JSON, turning the status
 * into a result object. Others remove a listener from a shared set under a lock, handle login
 * results, set display refresh timing and start a deferred player.
 */
package app.events

import a4.Completer
import a4.FutureResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Display
import c7.FrameReleaseHelper
import com.appsflyer.internal.n_2
import com.google.android.gms.internal.ads.l4_2
import com.google.android.gms.internal.ads.n0_2
import com.google.firebase.encoders.EncodingException
import com.ixvano.android.dmenunews.ui.feature.auth.AuthActivity
import com.ixvano.android.dmenunews.ui.feature.region.AreaRegionsActivity
import com.ixvano.android.dmenunews.ui.feature.region.LocationsActivity
import e2.CompleterCallback
import e30.SpeedOptions
import vast.AdTemplate
import h.ActivityResult
import h.ActivityResultCallback
import h20.FullscreenMode
import i20.PlayerTask
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import app.ui.common.PlayerLog
import lj.Listener
import app.article.SwitchingSuspendLambda
import app.login.LoginMode
import app.login.LoginViewModel
import dispatch.DebugLogger
import app.util3.AppUtils
import s5.TimeToIndexMapper
import sd.Transformer
import sf.BundleResultListener
import t6.ItemUtil
import t6.MatchScorer
import t6.ResultItem
import app.flags.LogUtils
import app.flags.NumberUtils
import app.state5.PlayerEventHolder
import vk.EncoderConfig
import vk.JsonWriter
import app.auth3.ProgressListener
import wb.TransportRequest
import x60.ConfigHolder
import x60.CoroutineBuilders
import x7.Bridge
import x7.Payload
import app.playback3.PlayerController
import app.lifecycle.ViewModelScopeUtils
import yc.CctConfig
import zc.EventPayload
import zc.ResponseParser

/**
 * The kind field is only read by onFragmentResult, where 3 selects the area-regions screen and any
 * other value the locations screen; the secondary constructor fixes kind at 13.
 */
class MultiHandler(@JvmField val target: Any?, @JvmField val kind: Int) :
    BundleResultListener,
    ActivityResultCallback,
    TimeToIndexMapper,
    MatchScorer,
    ProgressListener,
    FutureResolver,
    Transformer,
    Listener,
    PlayerTask {

    // Deferred player start handled in run().
    constructor(value: PlayerController, marker: n_2)
        : this(value, 13)

    /**
     * Returns 1 only when the item's mime type equals the format's sample mime type or its
     * alternative mime type, and the item also supports the format with the false flag; every
     * other case returns 0.
     */
    override fun matches(value: Any?): Int {
        val format = target as AdTemplate

        val item = value as ResultItem

        if (item.mimeType != format.sampleMimeType && item.mimeType != ItemUtil.getAlternativeMimeType(format))
            return 0

        return if (item.supportsFormat(format, false)) 1 else 0
    }

    /**
     * The casts only check types: the payload is returned unchanged, and a target that is not a
     * Bridge or a value that is not a Payload throws ClassCastException.
     */
    override fun apply(value: Any?): Any? {
        target as Bridge
        val payload = value as Payload

        return payload
    }

    override fun clampTimestamp(value: Long): Long {
        val seekMap = target as n0_2
        // Long arithmetic truncates toward zero; for example, with f = 100 and value 2,500,000 the
        // index is 250, which the next line clamps to 49 when k is 50, while a negative index
        // becomes 0.
        val index = value * seekMap.f / 1000000L
        return NumberUtils.clamp(index, 0L, seekMap.k - 1L)
    }

    override fun toListenableFuture(completer: Completer): Any? {
        val deferred = target as ConfigHolder

        // The completer is only handed to a completion callback on the deferred; this method does
        // not resolve it itself.
        deferred.invokeOnCompletion(CompleterCallback(6, completer, deferred))

        // Returns a fixed descriptive string rather than any value taken from the deferred.
        return "Deferred.asListenableFuture"
    }

    override fun onProgress(
        total: Long,
        current: Long,
        extra: Long
    ) {
        // Returns early without computing anything when the holder has no progress callback.
        val callback = (target as RunnableHolder).progressCallback ?: return
        // -1 marks an unknown total size
        val percent = (if (total == -1L || total == 0L) -1f else current * 100f / total)
        // The raw counts are passed along with the percentage; for total 200 and current 50 the
        // percentage is 25.0, and a total of 0 also yields -1, so nothing is divided by zero.
        callback.update(total, current, percent)
    }

    override fun onFragmentResult(bundle: Bundle) {
        // The kind chosen at construction must match the activity type of target, or the cast in
        // the branch throws.
        when (kind) {

            3 ->
            {
                val activity = (target as AreaRegionsActivity)

                val dismissed = bundle.getBoolean("is_dialog_dismissed", false)
                val requestCode = bundle.getInt("error_positive_request_code", -1)
                // Nothing happens unless the dialog reports it was dismissed; a missing request
                // code defaults to -1, which matches no branch.
                if (dismissed) {
                    when (requestCode) {
                        // Code 0 opens the system location source settings.
                        0 -> activity.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
                        // Code 1 opens this app's details page in system settings, addressed by a
                        // package: URI built from the activity's package name.
                        1 -> activity.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.packageName)))
                        else -> {}
                    }
                }

            }

            else ->
            {
                val activity = (target as LocationsActivity)

                val dismissed = bundle.getBoolean("is_dialog_dismissed", false)
                val requestCode = bundle.getInt("error_positive_request_code", -1)
                if (dismissed) {
                    when (requestCode) {
                        // Unlike the area-regions branch, code 0 is ignored here; 1 opens app
                        // details and 2 closes the activity.
                        1 -> activity.startActivity(
                            Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.packageName))
                        )
                        2 -> activity.finish()
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Posts the request payload as gzip-compressed JSON and returns the status code, an optional
     * redirect URL and a wait time. Connection and encoding failures return 500 or 400 instead of
     * throwing, but an IOException raised later, such as while reading the status or response
     * body, still leaves this method.
     */
    @Throws(IOException::class)
    fun send(request: TransportRequest): l4_2 {

        val backend = target as CctConfig

        val url = request.url as URL

        val tag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(tag, Log.INFO))
        {
            Log.i(tag, String.format("Making request to: %s", url))
        }

        val connection = (url.openConnection() as HttpURLConnection)
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend config.
        connection.connectTimeout = 30_000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed, so 301, 302 and 307 reach the caller together with their
        // Location header below.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")

        // The API key header is only set when the request carries a key.
        val apiKey = request.apiKey as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        try {
            // The nested use blocks close the gzip stream before the output stream, so the
            // compressed body is complete before the response code is read.
            connection.outputStream.use { os ->
                GZIPOutputStream(os).use { gzipOs ->
                    val dataEncoder = backend.dataEncoder
                    val payload = request.payload as EventPayload
                    val writer = BufferedWriter(OutputStreamWriter(gzipOs))
                    val encoderConfig = dataEncoder.config as EncoderConfig
                    val jsonWriter = JsonWriter(
                        writer,
                        encoderConfig.objectEncoders,
                        encoderConfig.valueEncoders,
                        encoderConfig.fallbackEncoder,
                        encoderConfig.ignoreNullValues
                    )
                    jsonWriter.encode(payload)
                    jsonWriter.close()
                    jsonWriter.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are caught before IOException because both
            // are IOExceptions and would otherwise be reported as 400.
            AppUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return l4_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            AppUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return l4_2(500, null, 0L)
        } catch (e: EncodingException) {
            AppUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return l4_2(400, null, 0L)
        } catch (e: IOException) {
            // Any other IOException while opening or writing the body is reported as an encoding
            // failure with 400.
            AppUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return l4_2(400, null, 0L)
        }

        val responseCode = connection.responseCode
        val statusTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        // The header value is the first argument and the format string is the last.
        AppUtils.logDebug(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        AppUtils.logDebug(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")

        when (responseCode) {
            302,
            301,
            307 -> {
                val location = connection.getHeaderField("Location")
                // Redirect statuses return the Location header as a URL with a wait time of 0.
                return l4_2(responseCode, URL(location), 0L)
            }
            200 -> {
                val nextRequestWaitMillis = connection.inputStream.use { inputStream ->
                    val inputStream_ =
                        if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        }
                        else {
                            inputStream
                        }
                    inputStream_.use {
                        ResponseParser.parse(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                    }
                }
                return l4_2(responseCode, null, nextRequestWaitMillis)
            }
            else -> return l4_2(responseCode, null, 0L)
        }
    }

    /**
     * Replaces the shared listener collection with a copy lacking target while holding the
     * holder's lock, so concurrent removals cannot overwrite each other; removing an absent
     * listener leaves an equal collection.
     */
    fun removeListener() {

        val listener = target as Function2<*, *, *>
        synchronized(PlayerEventHolder.lock) {
            val remaining = PlayerEventHolder.listeners.minus(listener)

            PlayerEventHolder.listeners = remaining
        }
    }

    /**
     * Reads the result extra from the returned intent, defaulting to -1 when there is no data or
     * no extra. Code 0 launches the login view model's coroutine, -1011 closes the activity, and
     * any other code, including that default -1, either shows an error or retries authorization.
     */
    override fun onActivityResult(value: Any?) {

        val activity = target as AuthActivity

        val viewModel = activity.viewModelDelegate

        val result = value as ActivityResult

        val data = result.data
        var resultCode = -1
        if (data != null) {
            resultCode = data.getIntExtra("result", -1)
        }

        DebugLogger.log(arrayOf<Any>())

        if (resultCode == 0)
        {
            val loginViewModel = viewModel.value as LoginViewModel
            val onResult = kotlin.collections.a_2(activity, 15)
            CoroutineBuilders.launch(
                ViewModelScopeUtils.getViewModelScope(loginViewModel),
                null,
                null,
                SwitchingSuspendLambda(loginViewModel, onResult, null, 5),
                3
            )
        }
        else if (resultCode == -1011)
        {
            activity.finish()
        }
        else {
            val prompt = (viewModel.value as LoginViewModel).prompt
            val mode = LoginMode.LOGIN
            // When prompt is not "none", the code is shown as an error. When it is "none", the
            // prompt is cleared to an empty string before authorization restarts, so a second
            // failure takes the error path.
            if (prompt != "none") {
                activity.showLocationError(resultCode)
            }
            else {
                val loginViewModel = viewModel.value as LoginViewModel
                loginViewModel.prompt = ""
                activity.startAuthorization("")
            }
        }
    }

    /**
     * Derives vsync timing from the display. For example, 60 Hz gives a duration of 16,666,666 ns
     * and an offset of 80 percent of it, 13,333,332 ns.
     */
    fun updateRefreshRate(display: Display?) {

        val helper = target as FrameReleaseHelper

        if (display != null)
        {
            helper.vsyncDurationNs = (1.0E9 / display.refreshRate).toLong()

            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80L / 100L
        }
        else
        {
            LogUtils.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Without a display, both fields get the same fixed constant instead of derived
            // timings.
            helper.vsyncDurationNs = -9223372036854775807L
            helper.vsyncOffsetNs = -9223372036854775807L
        }
    }

    /**
     * Logs the preload flag, then either starts the controller with false when preload is set, or
     * reports state 1, 0 to the listener and puts the playback state into LANDING fullscreen mode.
     */
    override fun run() {

        val messages = arrayOfNulls<String>(1)

        val controller = target as PlayerController

        val playbackState = controller.playbackState

        val config = controller.config
        val params = config.params
        // The message hardcodes play and initPlay as false; only preload is read from the
        // settings.
        messages[0] = "play=false, param.initPlay=false, param.preload=" + (params.settings as SpeedOptions).preload
        PlayerLog.debug(messages)

        if ((params.settings as SpeedOptions).preload) {
            controller.start(false)
        } else {
            controller.listener.onStateChanged(1, 0)
            playbackState.setFullscreenMode(FullscreenMode.LANDING, null)
        }
    }
}
