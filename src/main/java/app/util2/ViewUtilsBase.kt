package app.util2

import adevent.TrackingEvent
import allox.AlloxHelper
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import vastmodel.AdContent
import vastmodel.VastError

/**
 * Base of the show/none markers R8 merged here; its companion holds the video ad beacon calls.
 */
abstract class ViewUtilsBase {

    companion object {

        /**
         * Beacons are sent one after another on this thread, so a slow server never blocks the player.
         */
        @JvmField
        val beaconExecutor: ExecutorService = Executors.newSingleThreadExecutor()

        /**
         * Fires each tracking URL of event. position is the playhead in milliseconds (-1 when playback
         * has not started) and mediaUrl the playing video; both fill the URL's VAST macros.
         */
        @JvmStatic
        fun handleVideoTrackingUrls(event: TrackingEvent, urls: List<String>, position: Long, mediaUrl: String?) {
            for (url in urls) {
                sendBeacon(event.value, replaceMacros(url, null, position, mediaUrl))
            }
        }

        /**
         * Fires the Error URLs collected from the document with [ERRORCODE] set to code.
         */
        @JvmStatic
        fun reportErrors(code: String, data: AdContent) {
            val videoUrl = data.supportedMediaFiles.firstOrNull()?.url
            for (error in data.errors) {
                reportVastError(error, code, videoUrl)
            }
        }

        /**
         * Fires one Error URL with [ERRORCODE] set to code.
         */
        @JvmStatic
        fun reportVastError(error: VastError, code: String, mediaUrl: String?) {
            val url = error.message ?: return
            sendBeacon("error", replaceMacros(url, code, -1L, mediaUrl))
        }

        /**
         * Records a tracking event of the Allox placement and transaction.
         */
        @JvmStatic
        fun sendVideoTrack(placementId: String, transactionId: String, event: TrackingEvent) {
            AlloxHelper.logDebug("video track ${event.value} (pid:$placementId, tid:$transactionId)")
        }

        private fun replaceMacros(url: String, errorCode: String?, position: Long, mediaUrl: String?): String {
            var result = url
            if (errorCode != null) result = result.replace("[ERRORCODE]", errorCode)
            val playhead = if (position < 0) "-1" else String.format(
                Locale.US, "%02d:%02d:%02d.%03d",
                position / 3_600_000, position / 60_000 % 60, position / 1000 % 60, position % 1000,
            )
            result = result.replace("[CONTENTPLAYHEAD]", playhead).replace("[ADPLAYHEAD]", playhead)
            if (mediaUrl != null) result = result.replace("[ASSETURI]", URLEncoder.encode(mediaUrl, "UTF-8"))
            result = result.replace("[CACHEBUSTING]", String.format(Locale.US, "%08d", Random().nextInt(100_000_000)))
            val timestamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(Date())
            return result.replace("[TIMESTAMP]", URLEncoder.encode(timestamp, "UTF-8"))
        }

        private fun sendBeacon(kind: String, url: String) {
            if (url.isBlank()) return
            beaconExecutor.execute {
                try {
                    val connection = URL(url).openConnection() as HttpURLConnection
                    connection.connectTimeout = 10_000
                    connection.readTimeout = 10_000
                    val status = connection.responseCode
                    connection.disconnect()
                    AlloxHelper.logDebug("beacon $kind $status $url")
                } catch (e: Exception) {
                    AlloxHelper.logError("beacon $kind failed $url", e)
                }
            }
        }
    }
}
