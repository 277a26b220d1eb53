/*
 * Runs one of many small, unrelated jobs on whatever thread executes it, chosen by the integer
 * value given at construction: run() switches on value and casts target and payload to the types
 * that branch expects. Values 0 through 28 each have their own case, and every other value goes to
 * the else branch, which reloads a ManifestTracker. Most branches are a few lines that forward to
 * the objects they were given; case 14 delegates to handleAdResponse and case 24 to reportAdEvent.
 * The casts are unchecked, so a value paired with the wrong target or payload fails with a
 * ClassCastException when the task runs, not when it is built. The task keeps no state of its own
 * beyond its three immutable fields; its effects are whatever the branches write into their
 * targets and the static objects they reach.
 */
package ads.dispatch

import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.AudioTrack
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Surface
import android.view.ViewGroup

import androidx.fragment.app.strictmode.Violation
import androidx.work.impl.WorkDatabase

import com.google.android.gms.internal.ads.g50_2
import com.google.android.gms.internal.ads.g81
import com.google.android.gms.internal.ads.t10_2
import com.google.android.gms.internal.ads.w81
import com.google.android.gms.internal.measurement.y3_2
import com.google.firebase.abt.AbtException
import com.google.firebase.perf.network.FirebasePerfUrlConnection

import adnetworks.AdNetwork
import adplayback.AdSource
import adplayback.AdStateListener
import adsdk.AdLoader
import adsdk.AdRequest
import adsdk.AdSize
import adsdk.ConnectionInfo
import adsdk.EventBuilder
import adsdk.PixelEvent
import adsdk.PixelSender
import adsdk.RepeatingTask
import adsdk.SdkContext
import adsdk.SdkExecutor
import adsdk.SdkLog
import adsdk.SdkPreferences
import adsdk.SlotInfo
import adsdk.TextChecks
import analytics.EventAction
import audiosink.SinkEventTask
import audiosink.SinkInfo
import audiosink.SinkRenderer
import bidevents.BidEvent
import bidevents.BidEventData
import bidevents.BidResult
import buffer.BufferedPositionProvider
import callbacks.AnalyticsCallback
import campaigns.ExperimentPayload
import engine.EngineSourceHolder
import engine.EngineState
import engine.EngineTimelineList
import engine.MediaEngine
import enums.IntEnums
import experiments.ExperimentInfo
import extract.FixedSeekPoints
import extract.SeekPoints
import extractors.SeekMapping
import extractors.UnseekableMapping
import fonts.FontCallback
import gl.SurfaceTextureHolder
import holder.ResultHolder
import keysessions.KeyReference
import layout.ViewResizer
import manifest.ManifestTracker
import media.AdGroupState
import media.FormatInfo
import media.PeriodData
import media.TimelineData
import mediasource.DurationOverride
import mediasource.MediaPeriodKey
import mediasource.StreamingSource
import networks.NetworkTracker
import pixels.PixelTarget
import player.ComponentListener
import player.MediaTimeline
import player.PeriodInfo
import player.PlaybackState
import player.PlayerCore
import player.PlayerTask
import player.PlaylistTimeline
import player.SourceHolder
import player.TrackFormat
import player.VideoSizeEvent
import playerview.PlayerLayout
import playback.VideoPlayerBinder
import playlist.PlaylistLoader
import priority.UploadPriority
import receivers.EventReceiver
import rendering.AudioOutput
import rendering.EventRelay
import roomquery.QueryRunner
import runtime.SendContext
import runtime.TransportHost
import scheduling.ScheduledAction
import session.SessionListener
import session.SessionUpdater
import sessions.SessionReference
import sinkcallbacks.SinkListener
import source.PeriodRef
import source.ProgressiveSource
import support.DeviceInfo
import support.Preconditions
import sync.ConditionFlag
import telemetry.MetricsReporter
import tracking.TrackingAction
import uploads.UploadScheduler
import util.Checks
import util.EventSource
import util.PlatformInfo
import video.FrameDimensions
import videoevents.EventDispatcher
import workcancel.WorkCanceller
import workdao.WorkQuery
import workmgr.WorkController
import xml.XmlData

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URI
import java.net.URL
import java.net.URLConnection
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.StringTokenizer
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

import kotlin.text.Charsets

import org.json.JSONException
import org.json.JSONObject

class BackgroundTask(
    @JvmField val value: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {

    /**
     * On error code 1 it logs pricepoints, fills the callback's slots, bidId and host, releases
     * its lock, and then runs the weekly wrapping check that may queue a pixel. Any other code
     * logs the failure and releases the lock. A null callback only logs a warning. In all three
     * cases it then builds and sends one bid event with MetricsReporter.
     */
    private fun handleAdResponse() {
        val loader = target as AdLoader
        val request = payload as AdRequest
        // Captured before any callback work, so the bid event's endTime marks when the response
        // was handled, not when the logging, wrapping check and pixel finished.
        val currentTimeMillis = System.currentTimeMillis()
        val callback = loader.callback
        // Stays 0 unless the success path below maps the ad size to a format; 0 means no adFormat
        // is written into the bid event.
        var adFormatCode = 0
        if (callback != null) {
            // Error code 1 selects the success path; the failure branch's own name table maps 1 to
            // "NO_ERROR".
            if (loader.error != null && loader.error.code == 1) {
                val builder = StringBuilder("Invoking onSuccess() callback for pricepoints: [")
                val response = loader.response
                var pricePoints: String?
                try {
                    // Only the first key of w, in HashMap iteration order, is passed to u; an
                    // empty map gives null, which the log line prints as "[null]".
                    if ((response.w as HashMap<*, *>).size != 0) {
                        pricePoints = response.u(ArrayList((response.w as HashMap<*, *>).keys)[0] as AdSize)
                    } else {
                        pricePoints = null
                    }
                } catch (e: IllegalArgumentException) {
                    // An IllegalArgumentException from u is reported through MetricsReporter and
                    // logging goes on with null, so the callback is still completed below.
                    MetricsReporter.logException(2, 1, "Fail to execute getDefaultPricePoints method", e)
                    pricePoints = null
                }
                SdkLog.debug(builder.append(pricePoints).append("]").toString())
                // The banner network is marked finished on the callback's tracker before the
                // params are built.
                val bannerListener = loader.callback
                val adResponse = loader.response
                (bannerListener.networkTracker as NetworkTracker).markFinished(
                    kotlin.collections.a0_2.c(AdNetwork.AMAZON_BANNER_NETWORK)
                )
                // Slot names come from the list stored under the same first key of w that was used
                // for the pricepoints.
                val responseSlots = adResponse.w as HashMap<*, *>
                val params = HashMap<String, Any?>()
                try {
                    // When e is true nothing is put into params, so slots, bidId and host are all
                    // set to null below. Example: e false with a single slot named "s1" gives
                    // amznslots ["s1"].
                    if (!adResponse.e) {
                        if (responseSlots.size > 0) {
                            params["amzn_b"] = Collections.singletonList(adResponse.i as String?)
                            params[if (!adResponse.e) "amzn_b" else "amzn_vid"] =
                                Collections.singletonList(adResponse.i as String?)
                            SdkPreferences.getInstance()
                            params["amzn_h"] = Collections.singletonList(SdkPreferences.getHostValue())
                            for (slot in responseSlots[ArrayList((adResponse.w as HashMap<*, *>).keys)[0] as AdSize] as List<SlotInfo>) {
                                params["amznslots"] = Collections.singletonList(slot.name)
                            }
                        }
                        params["isv"] = Collections.singletonList(adResponse.e.toString())
                        // putAll runs after the defaults, so any entry in v under the same key,
                        // such as amzn_b or amznslots, replaces the value set above.
                        params.putAll(adResponse.v as HashMap<String, Any?>)
                        // appkey is only added when SdkContext.appKey is neither null nor empty.
                        if (!TextChecks.isNullOrEmpty(SdkContext.appKey)) {
                            params["appkey"] = Collections.singletonList(SdkContext.appKey)
                        }
                    }
                } catch (e: RuntimeException) {
                    // A RuntimeException here keeps whatever params were already written; the
                    // callback still receives fields from that partial map.
                    MetricsReporter.logException(2, 1, "Fail to execute getDefaultDisplayAdsRequestCustomParams method", e)
                }
                // Every param value is a list; the callback takes the first element, or null when
                // the key is absent or the list is empty.
                val slotValues = params["amznslots"] as List<*>?
                bannerListener.slots = if (slotValues != null) slotValues.firstOrNull() as String? else null
                val bidValues = params["amzn_b"] as List<*>?
                bannerListener.bidId = if (bidValues != null) bidValues.firstOrNull() as String? else null
                val hostValues = params["amzn_h"] as List<*>?
                bannerListener.host = if (hostValues != null) hostValues.firstOrNull() as String? else null
                // isLoading is cleared and the semaphore released only after slots, bidId and host
                // are written; a thread that then acquires the semaphore sees those writes, since
                // a release happens-before a later successful acquire.
                bannerListener.isLoading = false
                (bannerListener.lock as Semaphore).release()
                SdkLog.debug("Performing SDK wrapping detection. Will submit a report if needed.")
                SdkPreferences.getInstance()
                // The last report time is stored in milliseconds under "sdk-wrapper-ping"; on a
                // first run nothing is stored, so the check runs.
                val lastPing = SdkPreferences.get(Long::class.javaObjectType, "sdk-wrapper-ping") as Long?
                val time = Date().time
                // Reports at most once a week.
                val shouldReport: Boolean
                // Example: a last ping at T and a current time of exactly T + 604800000 does not
                // report; one millisecond later it does.
                if (lastPing != null && time - lastPing <= 604800000L) {
                    shouldReport = false
                } else {
                    shouldReport = true
                }
                // The timestamp is written before the check runs, so a check that finds no
                // wrapper, or a pixel dropped by sampling, still uses up that week's report.
                if (shouldReport) {
                    SdkPreferences.putLong(time, "sdk-wrapper-ping")
                }
                if (shouldReport) {
                    // The block below returns null when the first two dot-separated parts of the
                    // callback's package match the app's package, or when reading the package name
                    // throws. It returns a t10_2 holding the app package in e and the callback
                    // package in d when either name has fewer than two parts or one of the first
                    // two parts differs. Example: a callback package "com.foo.ads" against an app
                    // package "com.foo.app" gives null; "com.bar.ads" against "com.foo.app" gives
                    // a result.
                    val wrappedListener = loader.callback
                    val applicationContext: Context = SdkContext.context.applicationContext
                    // Compares the first two package parts of the callback class with the app's package.
                    val wrapperInfo: t10_2? = run findWrapper@{
                        val sdkPackage = try {
                            wrappedListener.javaClass.`package`.name
                        } catch (e: Exception) {
                            return@findWrapper null
                        }
                        val appPackage = applicationContext.applicationInfo.packageName
                        val sdkTokens = StringTokenizer(sdkPackage, ".")
                        val appTokens = StringTokenizer(appPackage, ".")
                        if (sdkTokens.countTokens() < 2 || appTokens.countTokens() < 2) {
                            val info = t10_2()
                            info.e = appPackage
                            info.d = sdkPackage
                            return@findWrapper info
                        }
                        // Both tokenizers were just checked to hold at least two tokens, so
                        // nextToken cannot run out inside this loop.
                        for (index in 0 until 2) {
                            if (sdkTokens.nextToken() != appTokens.nextToken()) {
                                val info = t10_2()
                                info.e = appPackage
                                info.d = sdkPackage
                                return@findWrapper info
                            }
                        }
                        null
                    }
                    if (wrapperInfo != null) {
                        // The "wrapping_pixel" / "sample_rates" setting is divided by 100 to give
                        // a probability. Example: 25 gives 0.25, so about one check in four queues
                        // a pixel. If the setting yields -1, sampleRate is -0.01, and
                        // Math.random(), which is never negative, never passes the test.
                        val sampleRate = (EventBuilder.getIntSetting(-1, "wrapping_pixel", "sample_rates") / 100.0f).toDouble()
                        if (Math.random() <= sampleRate) {
                            val pixelData = HashMap<String, Any?>()
                            pixelData["expected_package"] = wrapperInfo.e
                            pixelData["wrapper_package"] = wrapperInfo.d
                            val requestUrl: String = request.url
                            val fullUrl = if (!requestUrl.startsWith("https://") && !requestUrl.startsWith("http://")) {
                                "https://" + requestUrl
                            } else {
                                requestUrl
                            }
                            var host: String?
                            try {
                                host = URI(fullUrl).host
                            } catch (e: Exception) {
                                SdkLog.warn(String.format("The url %s that is passed for parsing is invalid. Please check the URL", fullUrl))
                                host = null
                            }
                            val sender = PixelSender.INSTANCE
                            val pixelTarget = PixelTarget()
                            pixelTarget.host = host
                            val pixelEvent = PixelEvent()
                            val json = JSONObject()
                            pixelEvent.json = json
                            // A JSONException stops the rest of these puts but is only logged; the
                            // pixel is still queued with whatever fields were already set.
                            try {
                                json.put("type", "alert_sdk_wrapping_v2")
                                pixelEvent.json.put("sdk", "9.10.0")
                                pixelEvent.json.put("app_id", SdkContext.appKey)
                                pixelEvent.json.put("project", "aps_mobile")
                                var mediation: String? = null
                                var adapterVersion: String? = null
                                var versionRead = false
                                // The first adapter class is tried by reflection. When its
                                // getVersion call succeeds, the second class is not tried. When
                                // the first class exists but getVersion fails, versionRead stays
                                // false, so the second class is tried as well and can overwrite
                                // mediation. When neither class exists, mediation stays null and
                                // no mediation field is written.
                                try {
                                    val admobAdapter = Class.forName("com.amazon.admob_adapter.APSAdMobAdapter")
                                    mediation = "admob"
                                    try {
                                        val version = admobAdapter.getMethod("getVersion").invoke(null)
                                        adapterVersion = if (version is String) version else null
                                        versionRead = true
                                    } catch (e: Exception) {
                                    }
                                } catch (e: Exception) {
                                }
                                if (!versionRead) {
                                    adapterVersion = try {
                                        val mopubAdapter = Class.forName("com.amazon.mopub_adapter.APSMopubAdapter")
                                        mediation = "mopub"
                                        val version = mopubAdapter.getMethod("getVersion").invoke(null)
                                        if (version is String) version else null
                                    } catch (e: Exception) {
                                        null
                                    }
                                }
                                if (mediation != null) {
                                    pixelEvent.json.put("mediation", mediation)
                                }
                                ConnectionInfo.refresh()
                                val connectionType: String = ConnectionInfo.getConnectionType()
                                // "Wifi" maps to wifi and "0" maps to unknown; every other
                                // connection type string is reported as cellular.
                                val connection = if (connectionType == "Wifi") "wifi" else if (connectionType == "0") "unknown" else "cellular"
                                pixelEvent.json.put("connection", connection)
                                if (adapterVersion != null) {
                                    pixelEvent.json.put("adapter_version", adapterVersion)
                                }
                                // The pixel time is in whole seconds, unlike the millisecond ping
                                // timestamp above.
                                pixelEvent.json.put("time", Date().time / 1000L)
                            } catch (e: JSONException) {
                                SdkLog.info("h", "JSON conversion error:" + e.message)
                            }
                            try {
                                // pixelData holds only the two package names. A value that is
                                // null, or of any type other than String, Int, Long or Boolean,
                                // fails every check and is left out of the JSON, so a null package
                                // produces no field.
                                for (key in pixelData.keys) {
                                    val entry = pixelData[key]
                                    if (entry is String) {
                                        pixelEvent.json.put(key, entry)
                                        continue
                                    }
                                    if (entry is Int) {
                                        pixelEvent.json.put(key, entry)
                                        continue
                                    }
                                    if (entry is Long) {
                                        pixelEvent.json.put(key, entry)
                                        continue
                                    }
                                    if (entry is Boolean) {
                                        pixelEvent.json.put(key, entry)
                                    }
                                }
                            } catch (e: JSONException) {
                                SdkLog.error("h", "Invalid JSON conversion:" + e.message)
                            }
                            pixelEvent.target = pixelTarget
                            // The add is done while holding the queue's own monitor, so other code
                            // that locks the same queue sees a complete add.
                            synchronized(sender.queue) {
                                sender.queue.add(pixelEvent)
                            }
                            // On the main looper the send is handed to SdkExecutor.shared as
                            // PlayerTask(sender, 11), which keeps sendPending off the main thread;
                            // on any other thread sendPending runs inline.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                SdkExecutor.shared.execute(PlayerTask(sender, 11))
                            } else {
                                sender.sendPending()
                            }
                        }
                    }
                }
            } else {
                val builder = StringBuilder("Invoking onFailure() callback with errorCode: ")
                // Error codes outside 1 to 6 are logged as "null".
                val errorName = when (loader.error.code) {
                    1 -> "NO_ERROR"
                    2 -> "NETWORK_ERROR"
                    3 -> "NETWORK_TIMEOUT"
                    4 -> "NO_FILL"
                    5 -> "INTERNAL_ERROR"
                    6 -> "REQUEST_ERROR"
                    else -> "null"
                }
                SdkLog.debug(builder.append(errorName).append("[").append(loader.error.message).append("]").toString())
                // On failure the network is also marked finished and the semaphore released, so a
                // waiter is freed whatever the outcome. slots, bidId and host are not touched and
                // keep their earlier values.
                val failedListener = loader.callback
                (failedListener.networkTracker as NetworkTracker).markFinished(
                    kotlin.collections.a0_2.c(AdNetwork.AMAZON_BANNER_NETWORK)
                )
                failedListener.isLoading = false
                (failedListener.lock as Semaphore).release()
            }
        } else {
            // Without a callback, no tracker is marked and no lock is released; the bid event
            // below is still sent.
            SdkLog.warn("No callback -DTBAdCallback- provided to loadAd() to handle success or failure.")
        }
        try {
            // Both outcomes fill the same BidEventData: correlation id, mediation name, and a
            // BidEvent that is later given start and end times.
            val eventBuilder = EventBuilder(16)
            val correlationId = loader.correlationId
            (eventBuilder.data as BidEventData).correlationId = correlationId
            // mediationName is null when SdkContext.sdkInfo has no "mediationName" key.
            val mediationName = if (SdkContext.sdkInfo.containsKey("mediationName")) {
                SdkContext.sdkInfo["mediationName"] as String?
            } else {
                null
            }
            (eventBuilder.data as BidEventData).mediationName = mediationName
            val bidEvent: BidEvent
            val bidId: String?
            if (loader.error != null && loader.error.code == 1) {
                val response = loader.response
                // Uses the same first key of w as the pricepoint lookup, so the bid event and the
                // callback describe the same ad size.
                val adSize = ArrayList((response.w as HashMap<*, *>).keys)[0] as AdSize
                bidEvent = BidEvent(BidResult.Success, loader.requestKey)
                val adType = adSize.adType
                val height = adSize.height
                val width = adSize.width
                // An adType of 0 skips the mapping and leaves no format. Ordinal 1 or 2 maps to 5
                // (INTERSTITIAL). Ordinal 0 maps only the three exact sizes, and any other size
                // stays 0. Example: ordinal 0 with height 250 and width 300 gives 2, written below
                // as "MREC". Codes 4, 6 and 7 are never produced here.
                if (adType != 0) {
                    try {
                        val typeOrdinal = IntEnums.ordinal(adType)
                        if (typeOrdinal != 0) {
                            if (typeOrdinal == 1 || typeOrdinal == 2) {
                                adFormatCode = 5
                            }
                        } else if (height == 50 && width == 320) {
                            adFormatCode = 1
                        } else if (height == 250 && width == 300) {
                            adFormatCode = 2
                        } else if (height == 90 && width == 728) {
                            adFormatCode = 3
                        }
                    } catch (e: RuntimeException) {
                        // A RuntimeException from IntEnums.ordinal is logged with MetricsReporter
                        // and the format stays 0, so the bid event is still sent without a format.
                        MetricsReporter.logException(1, 1, "Error on getting AdFormat", e)
                    }
                }
                if (adFormatCode != 0) {
                    val adFormat = when (adFormatCode) {
                        1 -> "BANNER"
                        2 -> "MREC"
                        3 -> "LEADERBOARD"
                        4 -> "BANNER_SMART"
                        5 -> "INTERSTITIAL"
                        6 -> "REWARDED_VIDEO"
                        7 -> "INSTREAM_VIDEO"
                        else -> throw NullPointerException()
                    }
                    (eventBuilder.data as BidEventData).adFormat = adFormat
                }
                val bidResponse = loader.response
                // The bid id comes from i on the response and is passed to sendEvent; a failed
                // request sends the event with a null id.
                bidId = bidResponse.i as String?
                val isVideo = bidResponse.e
                (eventBuilder.data as BidEventData).isVideo = isVideo
            } else {
                bidEvent = BidEvent(BidResult.Failure, loader.requestKey)
                bidId = null
            }
            // Both outcomes mark the bid as not cached and span from loader.requestStartTime to
            // the time captured when the method began.
            bidEvent.cached = false
            bidEvent.startTime = loader.requestStartTime
            bidEvent.endTime = currentTimeMillis
            (eventBuilder.data as BidEventData).event = bidEvent
            // A RuntimeException anywhere in building or sending this event, including a failed
            // cast, is logged and swallowed, so run() returns normally.
            MetricsReporter.sendEvent(bidId, eventBuilder)
        } catch (e: RuntimeException) {
            MetricsReporter.logException(1, 1, "Error in sending the bid event in ad request", e)
        }
    }

    /**
     * Sends analytics event 1020 stamped at the reading period of the collector's period queue,
     * with an AnalyticsCallback carrying the counters.
     */
    private fun reportAdEvent() {
        val relay = target as EventRelay
        val counters = payload as g81
        // The empty synchronized block takes and releases the counters' monitor, so writes another
        // thread made to them while holding that monitor are visible before they are sent.
        synchronized(counters) {}
        val listener = relay.listener
        val sdkInt = PlatformInfo.sdkInt
        val collector = listener.player.analyticsCollector
        val eventTime = collector.createEventTime(collector.periodQueue.readingPeriod as PeriodRef)
        collector.sendEvent(eventTime, 1020, AnalyticsCallback(20, eventTime, counters))
    }

    override fun run() {
        when (value) {
            0 -> {
                // Builds an ExperimentInfo from the payload's fields and checks it with validate,
                // which receives the full string map. The entry passed to addExperiments is built
                // from a second map with the "triggerEvent" key removed.
                val updater = target as ExperimentUpdater
                val experiment = payload as ExperimentPayload
                try {
                    com.bumptech.glide.e_2.D("Updating active experiment: " + experiment.toString())
                    val manager = updater.experimentManager
                    val sharedState = ExperimentInfo.sharedState
                    val experimentId = experiment.experimentId()
                    val variantId = experiment.variantId()
                    val triggerEventName = experiment.triggerEventName()
                    val startTimeMillis = experiment.startTimeMillis()
                    val startDate = Date(startTimeMillis)
                    val triggerTimeoutMillis = experiment.triggerTimeoutMillis()
                    val timeToLiveMillis = experiment.timeToLiveMillis()
                    val info = ExperimentInfo(experimentId, variantId, triggerEventName, startDate, triggerTimeoutMillis, timeToLiveMillis)
                    manager.ensureAnalytics()
                    ExperimentInfo.validate(info.toStringMap())
                    val experiments = ArrayList<Any?>()
                    val map = info.toStringMap()
                    map.remove("triggerEvent")
                    experiments.add(ExperimentInfo.fromMap(map))
                    manager.addExperiments(experiments)
                } catch (e: AbtException) {
                    Log.e(
                        "FIAM.Headless",
                        "Unable to set experiment as active with ABT, missing analytics?\n" + e.message
                    )
                }
            }
            1 -> {
                val binder = target as VideoPlayerBinder
                // Duration and position are passed through as they are, and only the buffered
                // position is converted from milliseconds to seconds. TimeUnit truncates, so 12500
                // ms shows as 12. A null buffer tracker shows 0.
                val bottomControllerView = (payload as PlayerLayout).getBottomControllerView()
                val player = binder.player
                bottomControllerView.setDuration(player.getDuration().toLong())
                bottomControllerView.setPosition(player.getPosition(true).toLong())
                val tracker = player.bufferTracker
                bottomControllerView.setBuffer(
                    if (tracker != null) {
                        TimeUnit.MILLISECONDS.toSeconds(((tracker.source as g50_2).q as BufferedPositionProvider).get() as Long)
                    } else {
                        0L
                    }
                )
            }
            2 -> {
                // The payload task runs synchronously first, then onTick, and only then is nextRun
                // posted 500 ms later on the task's handler. The gap therefore starts after the
                // work finishes, so each cycle takes 500 ms plus the work's own time.
                val repeatingTask = target as RepeatingTask
                (payload as BackgroundTask).run()
                repeatingTask.onTick()
                (repeatingTask.handler as Handler).postDelayed(repeatingTask.nextRun as BackgroundTask, 500L)
            }
            3 -> {
                val database = target as WorkDatabase
                val controller = payload as WorkController
                // Each id returned by the blocking query is cancelled one at a time through the
                // controller; an empty result cancels nothing.
                val queries = database.x()
                // Cancels the work tagged "offline_ping_sender_work".
                for (id in QueryRunner.runBlocking(queries.database, true, false, WorkQuery(2)) as List<String>) {
                    WorkCanceller.cancelById(controller, id)
                }
            }
            4 -> {
                val controller = target as WorkController
                // The UUID is cancelled through its string form, the same path case 3 uses for the
                // ids it finds.
                val id = (payload as UUID).toString()
                WorkCanceller.cancelById(controller, id)
            }
            5 -> {
                val player = target as PlayerCore
                val update = payload as w81
                // Every update subtracts its count from pendingOperationCount, but only the update
                // that brings it to 0 applies a new state. Discontinuity and play-when-ready
                // reasons set by earlier updates stay in the player fields until that update
                // comes.
                player.pendingOperationCount -= update.c
                val remaining = player.pendingOperationCount
                if (update.d) {
                    player.pendingDiscontinuityReason = update.e
                    player.hasPendingDiscontinuity = true
                }
                if (update.f) {
                    player.pendingPlayWhenReadyReason = update.g
                }
                if (remaining == 0) {
                    val timeline: MediaTimeline = (update.h as PlaybackState).timeline
                    // Masking is reset only when the timeline goes from non-empty to empty: index
                    // -1 and position 0.
                    if (!player.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        val timelines = Arrays.asList(*(timeline as PlaylistTimeline).childTimelines)
                        // Child timelines are given to source holders by index, so the two counts
                        // must match or checkState throws.
                        Checks.checkState(timelines.size == player.sourceHolders.size)
                        for (index in 0 until timelines.size) {
                            (player.sourceHolders[index] as SourceHolder).timeline = timelines[index]
                        }
                    }
                    var positionDiscontinuity = true
                    var discontinuityPositionUs = -9223372036854775807L
                    // A pending discontinuity is reported unless the new state's period equals the
                    // current one and its requested position equals the current position. Without
                    // a pending discontinuity, none is reported and the position is the
                    // -9223372036854775807 sentinel.
                    if (player.hasPendingDiscontinuity) {
                        if ((update.h as PlaybackState).periodId == player.playbackState.periodId &&
                            (update.h as PlaybackState).requestedPositionUs == player.playbackState.positionUs
                        ) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            // For a content period in a non-empty timeline, the reported position
                            // adds the period's positionInWindowUs taken from the scratch period.
                            // Example: a requested position of 2,000,000 us with
                            // positionInWindowUs of 500,000 gives 2,500,000. Ad periods, or an
                            // empty timeline, use the requested position as it is.
                            if (!timeline.isEmpty() && !(update.h as PlaybackState).periodId.isAd()) {
                                val newState = update.h as PlaybackState
                                val periodId = newState.periodId
                                val positionUs = newState.requestedPositionUs
                                val uid = periodId.uid
                                val period: PeriodInfo = player.scratchPeriod
                                timeline.getPeriodByUid(uid, period)
                                discontinuityPositionUs = positionUs + period.positionInWindowUs
                            } else {
                                discontinuityPositionUs = (update.h as PlaybackState).requestedPositionUs
                            }
                        }
                    } else {
                        discontinuityPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // The flag is cleared on every pass that reaches a count of 0, whether or not
                    // a discontinuity was reported.
                    player.hasPendingDiscontinuity = false
                    player.updatePlaybackState(
                        update.h as PlaybackState, 1, player.pendingPlayWhenReadyReason, positionDiscontinuity,
                        player.pendingDiscontinuityReason, discontinuityPositionUs, -1, false
                    )
                }
            }
            6 -> {
                val handler = target as Handler?
                val action = payload as ScheduledAction
                // With a handler the action runs later on that handler's thread; with a null
                // handler it runs at once on the calling thread.
                if (handler != null) {
                    handler.post(action)
                } else {
                    action.run()
                }
            }
            7 -> {
                // Follows the same steps as case 5 on MediaEngine and EngineState: subtract the
                // count, keep the reasons, and apply the state only when the count reaches 0. Here
                // the count check uses Preconditions, and timelines go to EngineSourceHolder
                // entries.
                val engine = target as MediaEngine
                val update = payload as w81
                engine.pendingOperationCount -= update.c
                val remaining = engine.pendingOperationCount
                if (update.d) {
                    engine.pendingDiscontinuityReason = update.e
                    engine.hasPendingDiscontinuity = true
                }
                if (update.f) {
                    engine.pendingPlayWhenReadyReason = update.g
                }
                if (remaining == 0) {
                    val timeline: TimelineData = (update.h as EngineState).timeline
                    if (!engine.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                        engine.maskingWindowIndex = -1
                        engine.maskingPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        val timelines = Arrays.asList(*(timeline as EngineTimelineList).childTimelines)
                        Preconditions.checkState(timelines.size == engine.sourceHolders.size)
                        for (index in 0 until timelines.size) {
                            (engine.sourceHolders[index] as EngineSourceHolder).timeline = timelines[index]
                        }
                    }
                    var positionDiscontinuity = true
                    var discontinuityPositionUs = -9223372036854775807L
                    if (engine.hasPendingDiscontinuity) {
                        if ((update.h as EngineState).periodId == engine.playbackState.periodId &&
                            (update.h as EngineState).requestedPositionUs == engine.playbackState.positionUs
                        ) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            // As in case 5, the window offset is added only for a content period
                            // in a non-empty timeline; ad periods use the requested position
                            // unchanged.
                            if (!timeline.isEmpty() && !(update.h as EngineState).periodId.isAd()) {
                                val newState = update.h as EngineState
                                val periodKey: MediaPeriodKey = newState.periodId
                                val positionUs = newState.requestedPositionUs
                                val uid = periodKey.uid
                                val period: PeriodData = engine.scratchPeriod
                                timeline.getPeriodByUid(uid, period)
                                discontinuityPositionUs = positionUs + period.positionInWindowUs
                            } else {
                                discontinuityPositionUs = (update.h as EngineState).requestedPositionUs
                            }
                        }
                    } else {
                        discontinuityPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    engine.hasPendingDiscontinuity = false
                    engine.updatePlaybackState(
                        update.h as EngineState, 1, engine.pendingPlayWhenReadyReason, positionDiscontinuity,
                        engine.pendingDiscontinuityReason, discontinuityPositionUs, -1, false
                    )
                }
            }
            // The Typeface may be null and is forwarded as it is.
            8 -> (target as FontCallback).onTypefaceLoaded(payload as Typeface?)
            9 -> {
                // Uses the same empty-monitor step as reportAdEvent, then sends event 1013 with
                // EventAction(14) at the reading period.
                val relay = target as EventRelay
                synchronized(payload as g81) {}
                val listener = relay.listener
                val sdkInt = PlatformInfo.sdkInt
                val collector = listener.player.analyticsCollector
                collector.sendEvent(collector.createEventTime(collector.periodQueue.readingPeriod as PeriodRef), 1013, EventAction(14))
            }
            10 -> {
                val audioTrack = target as AudioTrack
                val releasedFlag = payload as ConditionFlag
                // flush and release run inside try, so the finally block runs even if either of
                // them throws.
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The flag is opened first, so a thread waiting on this release is not held up
                    // by the bookkeeping below.
                    releasedFlag.open()
                    // The count is decremented and read under releaseLock, so only the task that
                    // takes it to 0 shuts down the shared executor and sets the static field to
                    // null.
                    synchronized(AudioOutput.releaseLock) {
                        if (--AudioOutput.pendingReleaseCount == 0) {
                            AudioOutput.releaseExecutor.shutdown()
                            AudioOutput.releaseExecutor = null
                        }
                    }
                }
            }
            11 -> {
                val scheduler = target as UploadScheduler
                val latch = payload as CountDownLatch
                try {
                    // The upload uses the transport config's context with HIGHEST priority; any
                    // exception is dropped before the latch is counted down.
                    val config = scheduler.transportConfig
                    val priority = UploadPriority.HIGHEST
                    val sendContext = (config.context as SendContext).withPriority(priority)
                    TransportHost.getInstance().uploader.upload(sendContext, 1)
                } catch (e: Exception) {
                    // Upload failures are ignored; the latch is released regardless.
                }
                latch.countDown()
            }
            12 -> {
                // Mirrors case 9 for the engine types: same empty-monitor step, with event 1013
                // and TrackingAction(14) sent at the reading period.
                val dispatcher = target as EventDispatcher
                synchronized(payload as g81) {}
                val listener = dispatcher.listener
                val sdkInt = DeviceInfo.sdkInt
                val analytics = listener.engine.analyticsCollector
                analytics.sendEvent(analytics.createEventTime(analytics.periodQueue.readingPeriod as MediaPeriodKey), 1013, TrackingAction(14))
            }
            13 -> {
                val sinkListener = target as SinkListener
                // The event is posted to the renderer dispatcher's handler as SinkEventTask with
                // code 2; when that handler is null the event is dropped.
                val info = payload as SinkInfo?
                val dispatcher = (sinkListener.renderer as SinkRenderer).eventDispatcher
                val handler = dispatcher.handler
                if (handler != null) {
                    handler.post(SinkEventTask(dispatcher, info, 2))
                }
            }
            14 -> handleAdResponse()
            15 -> {
                val sessionListener = target as SessionListener
                // Applies the updater, which may be null, to the session's current item.
                SessionUpdater.apply(payload as SessionUpdater?, sessionListener.session.currentItem)
            }
            16 -> {
                val reference = target as SessionReference
                // A session is acquired only while the pool still holds references and this
                // reference has not been released. The pool must then have a playback looper,
                // because a null looper throws at the non-null assertion. The acquired session is
                // stored on the reference, and the reference is added to the pool.
                val format = payload as FormatInfo?
                val pool = reference.pool
                if (pool.referenceCount != 0 && !reference.isReleased) {
                    val looper: Looper = pool.playbackLooper!!
                    reference.session = pool.acquire(looper, reference.eventDispatcher, format, false)
                    pool.references.add(reference)
                }
            }
            17 -> {
                val source = target as ProgressiveSource
                // With a non-null header the payload's seek points are replaced by FixedSeekPoints
                // built with the sentinel, but durationUs and the seekable flag are still read
                // from the payload. The source counts as live only when its length is unknown and
                // the duration equals the sentinel; live sets dataType 7, otherwise 1.
                val seekPoints = payload as SeekPoints
                source.seekPoints = if (source.header == null) seekPoints else FixedSeekPoints(-9223372036854775807L)
                source.durationUs = seekPoints.getDurationUs()
                var live = false
                if (!source.lengthKnown && seekPoints.getDurationUs() == -9223372036854775807L) {
                    live = true
                }
                source.isLive = live
                source.dataType = if (!live) 1 else 7
                source.listener.onSourceInfoRefreshed(source.durationUs, seekPoints.isSeekable(), source.isLive)
                // maybeFinishPrepare is called only while the source is not yet prepared; later
                // refreshes only notify the listener.
                if (!source.prepared) {
                    source.maybeFinishPrepare()
                }
            }
            18 -> {
                val loader = target as PlaylistLoader
                // The refresh-pending flag is cleared before refresh runs; uri may be null and is
                // passed through.
                val uri = payload as Uri?
                loader.refreshPending = false
                loader.refresh(uri)
            }
            19 -> {
                val reference = target as KeyReference
                // Same guard and acquire steps as case 16, with a TrackFormat in place of
                // FormatInfo.
                val format = payload as TrackFormat?
                val pool = reference.pool
                if (pool.referenceCount != 0 && !reference.isReleased) {
                    val looper: Looper = pool.playbackLooper!!
                    reference.session = pool.acquire(looper, reference.eventDispatcher, format, false)
                    pool.references.add(reference)
                }
            }
            20 -> {
                val xmlData = target as XmlData
                val resultData = payload as ResultHolder
                // A null url throws at the non-null assertion. This is a blocking network read, so
                // it must not run on the Android main thread. Connection and IO exceptions are not
                // caught and leave run().
                val address = xmlData.url!!
                val url = URL(address)
                val builder = StringBuilder()
                // The connection is wrapped with FirebasePerfUrlConnection.instrument before the
                // stream is opened, and the body is decoded as UTF-8.
                val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
                val inputStream: InputStream = connection.inputStream!!
                val charset: Charset = Charsets.UTF_8
                val reader = InputStreamReader(inputStream, charset)
                val bufferedReader = BufferedReader(reader, 8192)
                // use closes the buffered reader, and with it the stream, whether y3_2.M returns
                // or throws.
                val text = bufferedReader.use { y3_2.M(it) }
                // The builder is new and empty, so value ends up as exactly the text string.
                resultData.value = builder.append(text).toString()
            }
            21 -> {
                val fragmentName = target as String?
                val violation = payload as Violation
                // The violation is logged and then thrown out of run(), so it reaches the
                // uncaught-exception handler of whatever thread ran this task.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation)
                throw violation
            }
            22 -> {
                // Forwards the source's current value to the receiver.
                val source = target as EventSource
                (payload as EventReceiver).accept(source.current())
            }
            23 -> {
                val relay = target as EventRelay
                // The size may be null; it is stored on the player before event 25 is sent, so
                // listeners that read videoSize see the new value.
                val size = payload as FrameDimensions?
                val listener = relay.listener
                val sdkInt = PlatformInfo.sdkInt
                val player = listener.player
                player.videoSize = size
                player.listeners.sendEvent(25, VideoSizeEvent(size))
            }
            24 -> reportAdEvent()
            25 -> {
                // The new Surface is stored and every listener's player is switched to it before
                // the old texture and surface are released, so no player is left rendering to a
                // released surface. Iterating a CopyOnWriteArrayList walks a snapshot, so
                // listeners added during the loop are not switched here.
                val holder = target as SurfaceTextureHolder
                val newTexture = payload as SurfaceTexture
                val oldTexture = holder.surfaceTexture
                val oldSurface = holder.surface
                val newSurface = Surface(newTexture)
                holder.surfaceTexture = newTexture
                holder.surface = newSurface
                for (listener in holder.listeners as CopyOnWriteArrayList<ComponentListener>) {
                    listener.player.setOutputSurface(newSurface)
                }
                if (oldTexture != null) {
                    oldTexture.release()
                }
                if (oldSurface != null) {
                    oldSurface.release()
                }
            }
            26 -> {
                val source = target as StreamingSource
                // The live flag, dataType and listener call follow case 17, but with a header the
                // replacement here is UnseekableMapping.
                val seekMapping = payload as SeekMapping
                source.seekMapping = if (source.header == null) seekMapping else UnseekableMapping(-9223372036854775807L)
                // When the payload has the sentinel duration but the source already has a real
                // durationUs, the mapping is wrapped in DurationOverride. durationUs is then read
                // from that wrapped mapping, not from the payload.
                if (seekMapping.getDurationUs() == -9223372036854775807L && source.durationUs != -9223372036854775807L) {
                    val currentMapping = source.seekMapping
                    source.seekMapping = DurationOverride(source, currentMapping)
                }
                source.durationUs = source.seekMapping.getDurationUs()
                var live = false
                // The live test uses the payload's duration, not the wrapped mapping. A source
                // with a known durationUs but an unknown length still counts as live when the
                // payload reports the sentinel.
                if (!source.lengthKnown && seekMapping.getDurationUs() == -9223372036854775807L) {
                    live = true
                }
                source.isLive = live
                source.dataType = if (!live) 1 else 7
                source.listener.onSourceInfoRefreshed(source.durationUs, seekMapping.isSeekable(), source.isLive)
                if (!source.prepared) {
                    source.maybeFinishPrepare()
                }
            }
            27 -> {
                val resizer = target as ViewResizer
                // The params may be null and are assigned directly to the view.
                val params = payload as ViewGroup.LayoutParams?
                resizer.view.layoutParams = params
            }
            28 -> {
                val listener = target as AdStateListener
                val state = payload as AdGroupState
                // Nothing happens once the listener is released. On the first state the
                // groupSources array is created with one empty array per group; for example, a
                // groupCount of 3 gives three empty entries. Every later state must keep the same
                // group count or checkState throws. The new state is stored, then the timeline is
                // updated and the sources refreshed, in that order.
                if (!listener.released) {
                    val loader = listener.loader
                    val current = loader.adState
                    if (current == null) {
                        val sources = arrayOfNulls<Array<AdSource>>(state.groupCount)
                        loader.groupSources = sources
                        Arrays.fill(sources, arrayOf<AdSource>())
                    } else {
                        Preconditions.checkState(state.groupCount == current.groupCount)
                    }
                    loader.adState = state
                    loader.updateTimeline()
                    loader.refreshSources()
                }
            }
            else -> {
                // Reached for every value not matched above; the pending flag is cleared before
                // reload, and uri may be null.
                val tracker = target as ManifestTracker
                val uri = payload as Uri?
                tracker.refreshPending = false
                tracker.reload(uri)
            }
        }
    }
}
