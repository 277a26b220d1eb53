/*
 * Holds eight untyped slots that different constructors fill with unrelated objects, and offers
 * methods that each cast those slots to the types they need. One group reacts to player callbacks
 * (pause, play, progress, completion, error, prepared). These forward events to the
 * PlaybackController in placementId, marks to the VideoAnalyticsRequest in bannerSize, and
 * position reports to background executors. Other methods serialize the first constructor's values
 * to JSON, assemble signal maps from two Task2 results and several counters, chain an asynchronous
 * response pipeline, rewrite ad types in a JSON string, and fill the slots from an authorization
 * redirect URI. Which methods work depends on how the slots were filled.
 */
package app.ads

import tasks.ScheduledTask
import android.content.Context
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.work.impl.WorkDatabase
import session.PlayerSession
import com.google.android.gms.internal.ads.bk0
import com.google.android.gms.internal.ads.bl_2
import com.google.android.gms.internal.ads.bt0
import com.google.android.gms.internal.ads.cl_2
import com.google.android.gms.internal.ads.dm0
import com.google.android.gms.internal.ads.el_2
import com.google.android.gms.internal.ads.em0
import com.google.android.gms.internal.ads.fs0
import com.google.android.gms.internal.ads.gl_2
import com.google.android.gms.internal.ads.ha_2
import com.google.android.gms.internal.ads.ho_2
import com.google.android.gms.internal.ads.pj_2
import com.google.android.gms.internal.ads.q70_2
import com.google.android.gms.internal.ads.r8_2
import com.google.android.gms.internal.ads.r9_2
import com.google.android.gms.internal.ads.rb0
import com.google.android.gms.internal.ads.rv_2
import com.google.android.gms.internal.ads.ua0
import com.google.android.gms.internal.ads.v9
import com.google.android.gms.internal.ads.v_2
import com.google.android.gms.internal.ads.vq_2
import com.google.android.gms.internal.ads.xj_2
import com.google.android.gms.internal.ads.xl0
import com.google.android.gms.internal.ads.yj0
import adservices.AdServices
import adutil.AdLogger
import adutil.VersionInfo
import app.beacon.VideoAnalyticsRequest
import signals.PendingWriteQueue
import app.videoplayer.ExoVideoPlayer
import app.videoplayer.VideoQualityOption
import auth.AuthResponse
import app.auth.OidcUtils
import ads.model.App
import ads.model.Device
import ads.model.User
import connectivity.ConnectivityHolder
import app.ui.common.ComposeUtils
import app.database.queries.WorkSpecRecord
import app.dispatch4.ExoPlayerController
import async.Task2
import text.ComposeRememberUtils
import app.player3.PlayerError
import app.player3.Quality
import app.event2.ErrorResult
import app.event2.ProgressEvent
import config.PlayerConfig
import settings.SpeedOptions
import state.FullscreenMode
import app.error.ErrorFilter
import events.PairFilterPredicate
import playback.PlaybackController
import controller.QualityConsumer
import app.playback2.PlaybackInfoWriter
import app.playback2.RunnableTask
import app.core2.ValueHolder
import workconfig.WorkConfiguration
import workexec.WorkTaskExecutor
import foreground.ForegroundProcessor
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.Optional
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AdRequest {
    /**
     * Every slot is Any?, so its type is set only by whoever assigned it last; each method casts
     * with as, which throws ClassCastException when the slot holds another type and fails on null
     * for non-nullable casts.
     */
    var placementId: Any? = null
    var platforms: Any? = null
    var transactionId: Any? = null
    var bannerSize: Any? = null
    var dsid: Any? = null
    var deviceInfo: Any? = null
    var appInfo: Any? = null
    var userInfo: Any? = null

    /**
     * Fills the slots read by base64: networkType and carrierCode are wrapped in Device, the
     * application id and version in App, and udid in User.
     */
    constructor(
        placementId: String,
        platforms: List<String?>,
        transactionId: String,
        bannerSize: String,
        dsid: Int?,
        networkType: Int,
        carrierCode: String,
        applicationId: String,
        applicationVersion: String,
        udid: String
    ) {
        this.placementId = placementId
        this.platforms = platforms
        this.transactionId = transactionId
        this.bannerSize = bannerSize
        this.dsid = dsid
        this.deviceInfo = Device(networkType, carrierCode)
        this.appInfo = App(applicationId, applicationVersion)
        this.userInfo = User(udid)
    }

    /**
     * Marks the tracker and dispatches PAUSED; only when the controller has a current media id
     * does it report the position, in whole seconds, off the calling thread.
     */
    fun onPause() {
        ComposeUtils.logCall()
        (bannerSize as VideoAnalyticsRequest).track(3, 0)
        val controller = placementId as PlaybackController
        controller.dispatch(FullscreenMode.PAUSED, null)
        val mediaId = controller.currentMediaId()
        if (mediaId != null) {
            val reporter = userInfo as ho_2
            val videoId = (platforms as PlayerConfig).video.id
            // Integer division truncates, so 12,345 ms is reported as 12.
            val position = (transactionId as ExoVideoPlayer).currentPosition() / 1000L
            // A new pool is created per call; shutdown right after submit lets the writer finish
            // while accepting no further work.
            val service = Executors.newCachedThreadPool()
            service.submit(PlaybackInfoWriter(reporter, videoId, mediaId, position))
            service.shutdown()
        }
    }

    /**
     * Before starting a fresh periodic tracker task, replays a fixed sequence of marks and events
     * when a previous run had started and playback is already past zero, then dispatches PLAYING
     * and reports the position the same way onPause does.
     */
    fun onPlay() {
        val player = transactionId as ExoVideoPlayer
        val controller = placementId as PlaybackController
        ComposeUtils.logCall()
        val tracker = bannerSize as VideoAnalyticsRequest
        val started = tracker.started
        // Both conditions are needed: a tracker that never started, or a player still at position
        // 0, skips the replay.
        if (started && player.currentPosition() > 0L) {
            tracker.track(2, 0)
            tracker.track(5, 0)
            tracker.track(3, 0)
            controller.dispatch(FullscreenMode.PLAYING, null)
            controller.dispatch(FullscreenMode.PAUSED, null)
            controller.dispatch(FullscreenMode.SEEK_START, null)
            controller.dispatch(FullscreenMode.PAUSED, null)
        }
        // Cleared before rescheduling, so the flag describes only the run about to begin.
        tracker.started = false
        tracker.track(2, 0)
        // shutdownNow on the earlier executor stops its repeating task, so repeated calls leave
        // only one scheduler running.
        val previous: ExecutorService? = tracker.executor
        if (previous != null) {
            previous.shutdownNow()
        }
        // Shared with the scheduled task and created fresh for each schedule.
        val firstRun = AtomicBoolean(true)
        // Periodic tracker task, run every 5 seconds
        val scheduler = Executors.newSingleThreadScheduledExecutor()
        tracker.executor = scheduler
        // An initial delay of 0 runs the task immediately, then every five seconds until the
        // executor is shut down.
        scheduler.scheduleAtFixedRate(ScheduledTask(10, tracker, firstRun), 0L, 5L, TimeUnit.SECONDS)
        controller.dispatch(FullscreenMode.PLAYING, null)
        val mediaId = controller.currentMediaId()
        if (mediaId != null) {
            val reporter = userInfo as ho_2
            val videoId = (platforms as PlayerConfig).video.id
            val position = player.currentPosition() / 1000L
            val service = Executors.newCachedThreadPool()
            service.submit(PlaybackInfoWriter(reporter, videoId, mediaId, position))
            service.shutdown()
        }
    }

    /**
     * Logs the controller state by name and the player position in raw milliseconds.
     */
    fun logState() {
        ComposeUtils.log(
            "state=" + ComposeRememberUtils.stateName((placementId as PlaybackController).state) +
                ",position=" + (transactionId as ExoVideoPlayer).currentPosition()
        )
    }

    /**
     * Dispatches PLAYING and marks the tracker whenever the controller state is not 2. A negative
     * duration suppresses the progress event but not that switch.
     */
    fun onProgress(position: Long, duration: Long) {
        val controller = placementId as PlaybackController
        if (controller.state != 2) {
            controller.dispatch(FullscreenMode.PLAYING, null)
            (bannerSize as VideoAnalyticsRequest).track(2, 0)
        }
        if (duration >= 0L) {
            ComposeUtils.log(ComposeRememberUtils.builderOf(position, "position=", ", duration=").append(duration).toString())
            val event = ProgressEvent(position, duration)
            controller.dispatch(FullscreenMode.PROGRESS, event)
        }
    }

    /**
     * Does nothing once the session is released, so a completion after release sends no mark,
     * event or report.
     */
    fun onComplete() {
        val config = platforms as PlayerConfig
        val controller = placementId as PlaybackController
        val session = appInfo as PlayerSession
        if (!session.released) {
            ComposeUtils.logCall()
            (bannerSize as VideoAnalyticsRequest).track(4, 0)
            controller.dispatch(FullscreenMode.COMPLETE, null)
            val mediaId = controller.currentMediaId()
            if (mediaId != null) {
                val reporter = userInfo as ho_2
                val videoId = config.video.id
                val service = Executors.newCachedThreadPool()
                // Reports position 0 on completion, unlike pause and play, which send the current
                // second.
                service.submit(RunnableTask(reporter, videoId, mediaId, 0))
                service.shutdown()
            }
        }
    }

    /**
     * Maps the numeric code to a PlayerError by matching its string form with ErrorFilter, and
     * codes with no match become P8099. Every call is logged, but only a non-null reported error
     * reaches the controller, as an ERROR event whose Exception carries message.
     */
    fun onError(errorCode: Int, message: String?) {
        val player = transactionId as ExoVideoPlayer
        val code = errorCode.toString()
        val optional: Optional<PlayerError> = Arrays.stream(PlayerError.values()).filter(ErrorFilter(code, 4)).findFirst()
        var reported: PlayerError? = null
        var error: PlayerError? = optional.orElse(null)
        if (error == null) {
            error = PlayerError.P8099
        }
        when (error) {
            PlayerError.P8003 -> {
                // Dropped while quality variants exist and the track list does not hold exactly one entry
                val manifest: rb0? = player.manifest
                val qualityOption = if (manifest != null) manifest.R as VideoQualityOption? else null
                var skip = false
                // A missing manifest or quality option, or an empty variant list, keeps the error.
                // With variants present, a track list of exactly one keeps it and any other size
                // drops it.
                if (qualityOption != null && !qualityOption.variants.isEmpty()) {
                    val current: rb0? = player.manifest
                    // A null manifest here gives an empty list of size 0, which drops the error.
                    val tracks = if (current != null) current.Q as ArrayList<*> else ArrayList<Any>()
                    if (tracks.size != 1) {
                        skip = true
                    }
                }
                if (!skip) {
                    reported = error
                }
            }
            else -> reported = error
        }
        ComposeUtils.log("code=" + reported + ", errorCode=" + errorCode + ", message=" + message)
        if (reported != null) {
            val controller = placementId as PlaybackController
            val result = ErrorResult(reported, Exception(message))
            controller.dispatch(FullscreenMode.ERROR, result)
        }
    }

    /**
     * Applies controller state to the freshly prepared player, then consumes the pending seek and
     * pending quality held in dsid. Both are cleared afterwards whether or not they were used, so
     * each applies to one preparation only.
     */
    fun onPrepared() {
        val config = platforms as PlayerConfig
        val pending = dsid as ConnectivityHolder
        ComposeUtils.logCall()
        val player = transactionId as ExoVideoPlayer
        val exoController: ExoPlayerController = player.controller
        val controller = placementId as PlaybackController
        // Volume follows the muted flag, and deviceInfo is overwritten with that flag, replacing
        // whatever the constructor stored there.
        exoController.setVolume(if (controller.muted) 0.0f else 1.0f)
        deviceInfo = controller.muted
        val manifest: rb0? = player.manifest
        // Without a manifest the controller receives an empty quality list.
        controller.setQualities(if (manifest != null) manifest.Q as ArrayList<*> else ArrayList<Any>())
        controller.prepared = true
        val speedOptions = config.options.settings as SpeedOptions
        if (speedOptions.showLanding) {
            (bannerSize as VideoAnalyticsRequest).track(1, 0)
            controller.dispatch(FullscreenMode.LANDING, null)
        }
        val seekSeconds = pending.pendingSeekSeconds as Int?
        if (seekSeconds != null) {
            val target = (seekSeconds * 1000).toLong()
            // The seek is clamped: 30 pending seconds gives a 30,000 ms target, and if the
            // duration is 25,000 ms the player seeks to 24,000, one second before the end.
            player.seekTo(if (player.duration() <= target) player.duration() - 1000L else target)
        }
        pending.pendingSeekSeconds = null
        val quality = pending.pendingQuality as Quality?
        if (quality != null && controller.selectedQuality != null) {
            val qualities = controller.qualityOptions as Collection<*>?
            if (qualities != null) {
                // Reached only when a quality is pending, one is already selected and the option
                // list exists; options accepted by PairFilterPredicate are handed to
                // QualityConsumer.
                qualities.stream().filter(PairFilterPredicate(quality, 6)).forEach(QualityConsumer(controller, 2))
            }
        }
        pending.pendingQuality = null
    }

    /**
     * Builds a new JSONObject on each read from the first constructor's values, adding the OS
     * release, the device model, and fixed OS name and SDK version strings. JSONObject.put with a
     * null dsid leaves that key out.
     */
    val base64: JSONObject
        get() {
            val obj = JSONObject()
            obj.put("pid", placementId as String)
            obj.put("pfs", JSONArray(platforms as List<*>))
            obj.put("transaction_id", transactionId as String)
            obj.put("banner_size", bannerSize as String)
            obj.put("dsid", dsid as Int?)
            val device = deviceInfo as Device
            val deviceJson = JSONObject()
            deviceJson.put("nwt", device.networkType)
            deviceJson.put("osv", Build.VERSION.RELEASE)
            deviceJson.put("os", "Android")
            deviceJson.put("ccd", device.carrierCode)
            deviceJson.put("dm", Build.MODEL)
            obj.put("device", deviceJson)
            val app = appInfo as App
            val appJson = JSONObject()
            appJson.put("sdkv", "1.12")
            appJson.put("apid", app.applicationId)
            appJson.put("apv", app.applicationVersion)
            obj.put("app", appJson)
            val user = userInfo as User
            val userJson = JSONObject()
            userJson.put("udid", user.udid)
            obj.put("user", userJson)
            return obj
        }

    /**
     * Extends buildBaseSignals with keys from placementId, the device signals task, the network
     * object in dsid and the timing object in deviceInfo; keys whose source is null are absent.
     */
    fun buildSignals(): HashMap<String,Any>{
        var info = placementId as xl0
        var queue = platforms as PendingWriteQueue
        val signals = this.buildBaseSignals()
        val task = queue.deviceSignalsTask as Task2<*>
        // An unsuccessful task falls back to dm0.a, so the did, dst and doo keys are always
        // written.
        var result: r8_2 = dm0.a
        if (task.isSuccessful()){
            result = task.result as r8_2
        }
        signals["gai"] = info.b
        signals["did"] = result.v0()
        signals["dst"] = result.r0().d
        signals["doo"] = result.o0()
        val network = dsid as r9_2?
        if (network != null){
            // Stays -1 when the capabilities are null or none of the checked transports is
            // present; transport 4 takes precedence over 1, and 1 over 0.
            var ntVal  = -1L
            // Reads e while holding the r9_2 class lock.
            synchronized(r9_2::class.java){
                if (network.e != null) {
                    if ((network.e as NetworkCapabilities).hasTransport(4)){
                        ntVal = 2
                    }else{
                        if ((network.e as NetworkCapabilities).hasTransport(1)){
                            ntVal = 1
                        }else{
                            if ((network.e as NetworkCapabilities).hasTransport(0)){
                                ntVal = 0
                            }
                        }
                    }
                }
            }
            signals["nt"] = ntVal
        }
        val timing = deviceInfo as ha_2?
        if (timing != null){
            // vs is b minus a only when d is set, otherwise -1; with a at 100 and b at 250 it is
            // 150.
            var endValue = (deviceInfo as ha_2).b;
            var startValue  = (deviceInfo as ha_2).a;
            var peakVal  = endValue-startValue;
            if (!timing.d){
                peakVal = -1L
            }
            signals["vs"] = peakVal
            var previous  = timing.c
            // Reading c resets it to -1, so each vf value is reported once and a second call
            // before c changes yields -1.
            timing.c = -1L
            signals["vf"] = previous
        }
        return signals
    }
    /**
     * Builds the shared base map. The int key falls back to em0.a when the base task has not
     * succeeded, and the eight counter keys appear only when appInfo is non-null.
     */
    fun buildBaseSignals(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        val info = placementId as xl0
        val task = (platforms as PendingWriteQueue).baseSignalsTask as Task2<*>
        val fallback = em0.a
        var result: r8_2

        result = fallback
        if (task.isSuccessful) {
            result = task.getResult() as r8_2
        }

        map["v"] = info.a;
        map["gms"] = info.c;
        map["int"] = result.w0();
        map["up"] = (bannerSize as v9).b;
        map["t"] = Throwable()
        var counters: v_2? = appInfo as v_2?
        if (counters != null) {
            map.put("tcq", counters.a)
           map.put("tpq",counters.b)
           map.put("tcv",counters.c)
            map.put("tpv",counters.d)
            map.put("tchv",counters.e)
           map.put("tphv",counters.f)
            map.put("tcc",counters.g)
            map.put("tpc",counters.h)
        }
        return map

    }

    /**
     * Starts a trace and builds an engine from the factory using request.g() and the version info.
     * It then nests three ua0.h0 calls on dsid's executor: gl_2 with s and extra, then the
     * normalizer, then this object through pj_2. q70_2.S receives that future and the trace before
     * the future is returned.
     */
    fun requestSignals(s: String, extra: String): fs0 {
        val context = platforms as Context
        val trace = ua0.e(context, bk0.CUI_NAME_ADREQUEST_PARSERESPONSE);
        trace.zzi()

        val factory = AdServices.instance.engineFactory as vq_2
        val request = placementId as rv_2
        val versionInfo = transactionId as VersionInfo
        val engine = factory.k(context, request.g(), versionInfo) as cl_2

        val passThrough: xj_2 = bl_2.b as xj_2
        val normalizer = engine.a("google.afma.response.normalize", passThrough, passThrough) as el_2

        val start = ua0.X("") as bt0

        val transform = gl_2(5, s, extra)

        val executor = dsid as Executor
        val future = ua0.h0(ua0.h0(ua0.h0(start, transform, executor), pj_2(normalizer,11), executor),  pj_2(this,12), executor)
        q70_2.S(future, appInfo as yj0, trace, false)
        return future
    }


    // Helper function to update ad types in case of 'unknown'
    fun updateAdTypes(s: String): String {
        // Parses s, and when the first ad_types entry is "unknown" replaces the whole array with
        // one entry from deviceInfo: {"ad_types":["unknown","x"]} becomes an array holding only
        // the deviceInfo string.
        try {
            val obj = JSONObject(s)
            val jsonArray = obj.getJSONArray("ad_types")
            // getJSONArray throws JSONException for a missing key, as getString(0) does on an
            // empty array, so both cases end in the catch.
            if (jsonArray != null && "unknown" == jsonArray.getString(0)) {
                obj.put("ad_types", JSONArray().put(deviceInfo as String))
            }
            var json = obj.toString()
            return json

        } catch (e: JSONException) {
            AdLogger.error("Failed to update the ad types for rendering. ".plus(e.toString()))
        }
        // After any JSON failure the input is returned unchanged.
        return s
    }
    /**
     * Reuses the slots for work execution objects; appInfo keeps the application context of the
     * given context rather than the context itself.
     */
    constructor(
        context: Context,
        configuration: WorkConfiguration,
        workTaskExecutor: WorkTaskExecutor,
        foregroundProcessor: ForegroundProcessor,
        workDatabase: WorkDatabase,
        workSpec: WorkSpecRecord,
        tags: ArrayList<String?>
    )
    {
        placementId = configuration
        platforms = workTaskExecutor
        transactionId = foregroundProcessor
        bannerSize = workDatabase
        dsid = workSpec
        deviceInfo = tags
        appInfo = context.applicationContext
        userInfo = ValueHolder(3)
    }

    /**
     * Leaves every slot null until parseAuthResponse overwrites them.
     */
    constructor()

    /**
     * Fills the slots from a redirect URI's query. String parameters go through
     * OidcUtils.checkNotEmptyIfPresent, so absent ones become null, and present ones are checked
     * against the not-empty messages given.
     */
    fun parseAuthResponse(uri: Uri) {
        val queryParameter = uri.getQueryParameter("state")
        OidcUtils.checkNotEmptyIfPresent(queryParameter, "state must not be empty")
        placementId = queryParameter

        val queryParameter2 = uri.getQueryParameter("token_type")
        OidcUtils.checkNotEmptyIfPresent(queryParameter2, "tokenType must not be empty")
        platforms = queryParameter2

        val queryParameter3 = uri.getQueryParameter("code")
        OidcUtils.checkNotEmptyIfPresent(queryParameter3, "authorizationCode must not be empty")
        transactionId = queryParameter3

        val queryParameter4 = uri.getQueryParameter("access_token")
        OidcUtils.checkNotEmptyIfPresent(queryParameter4, "accessToken must not be empty")
        bannerSize = queryParameter4

        val queryParameter5 = uri.getQueryParameter("expires_in")
        // A non-numeric expires_in makes parseLong throw NumberFormatException, ending the parse
        // after the earlier slots were already set.
        val parsed: Long? = if (queryParameter5 != null) java.lang.Long.parseLong(queryParameter5) else null
        val expiresIn = parsed
        if (expiresIn == null) {
            dsid = null
        } else {
            // Stored as an absolute time in milliseconds: expires_in 3600 becomes the current time
            // plus 3,600,000.
            dsid = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(expiresIn)
        }

        val queryParameter6 = uri.getQueryParameter("id_token")
        OidcUtils.checkNotEmptyIfPresent(queryParameter6, "idToken cannot be empty")
        deviceInfo = queryParameter6


        val queryParameter7 = uri.getQueryParameter("scope")

        // An absent or empty scope leaves appInfo null. Otherwise the value is split on runs of
        // spaces, so "openid  email" yields openid and email before OidcUtils.joinScopes.
        if (TextUtils.isEmpty(queryParameter7)) {
            appInfo = null
        } else {
            val scopeValue = queryParameter7 ?: ""
            val split = Pattern.compile(" +").split(scopeValue)
            if (split == null) {
                appInfo = null
            } else {
                val list = java.util.Arrays.asList(*split)
                appInfo = OidcUtils.joinScopes(list)
            }
        }

        val map: MutableMap<String, String?> = java.util.LinkedHashMap()
        // Every parameter not in BUILT_IN_PARAMS is copied in URI order, which the LinkedHashMap
        // keeps for filterAdditionalParameters.
        for (str in uri.queryParameterNames) {
            if (!AuthResponse.BUILT_IN_PARAMS.contains(str)) {
                map[str] = uri.getQueryParameter(str)
            }
        }
        userInfo = OidcUtils.filterAdditionalParameters(map, AuthResponse.BUILT_IN_PARAMS)

    }




}
