/*
 * Holds one value of varying type, selected by an integer kind, behind many callback interfaces.
 * One object can thus serve as a consent map, node set, view helper, class lookup, DASH or RTSP
 * loader callback, media view listener, WebView factory wrapper or spring spec array. Each method
 * casts value to the type it needs and fails with ClassCastException when the holder was built for
 * another kind. The load callbacks treat kind 6 as a DashMediaSource and every other kind as an
 * RtspMediaPeriod, while companion log methods fan each call out to all registered loggers.
 */
package dispatch

import ads.NativeAdHolder
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.fragment.app.Fragment
import animation.AnimationVector
import animation.Animations
import animation.FloatAnimationSpec
import animation.FloatSpringSpec
import boundary.SerialDescriptors
import callbacks.EventCallback
import checks.Preconditions
import collection.MutableLongList
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource
import crash.CrashFileStore
import dash.DashMediaSource
import encoding.MessageWriter
import exolog.ExoLog
import extractor.ExtractorOutput
import extractor.SeekMap
import extractor.TrackOutput
import fragments.FragmentManagerState
import fragments.LaunchedFragmentInfo
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.BindException
import java.util.EnumMap
import java.util.concurrent.atomic.AtomicLong
import lists.EventListFactory
import loading.ClassRequest
import logging.LogHolder
import measurement.ConsentSource
import measurement.ConsentType
import measurement.EventLogger
import measurement.OnEventListener
import node.AutofillNode
import node.AutofillNodes
import node.NodeSet
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import payload.Payload
import providers.InstanceProvider
import result.ActivityResult
import result.ActivityResultCallback
import retry.LoadErrorAction
import rtsp.PeriodRunnable
import rtsp.RtpDataLoadable
import rtsp.RtpLoadInfo
import rtsp.RtspLoaderWrapper
import rtsp.RtspMediaPeriod
import rtsp.RtspSession
import rtsp.RtspTrackTiming
import sessions.SessionData
import sessions.Sink
import source.FormatChangeListener
import source.LoadEventInfo
import sources.Source
import state.ControllerStateHolder
import structure.ReflectJavaClass
import tasks.Task2
import app.ui.ViewActionRunnable
import upstream.Loadable
import upstream.Loader
import upstream.LoaderCallback
import upstream.ParsingLoadable
import webkit.WebViewProviderFactory

/**
 * value is mutable while kind is fixed; kind is read only by toString and the three loader
 * callbacks.
 */
class TaggedHolder(var value: Any?, val kind: Int) : ActivityResultCallback, LoaderCallback, OnEventListener,
    EventCallback, MediaViewListener, InstanceProvider, WebViewProviderFactory, Animations, ExtractorOutput,
    FormatChangeListener {

    /**
     * Starts value from initialValue, so only kinds 7, 9, 14 and 20 get a typed object; kind 15
     * gives null and any other kind a ThreadLocal.
     */
    constructor(kind: Int) : this(initialValue(kind), kind)
    /**
     * Kind 10 wraps the longs in a MutableLongList; null input gives an empty list instead.
     */
    constructor(ls: LongArray?) : this(buildLongList(ls), 10)
    /**
     * Kind 18 holds one spring spec per vector dimension, which get(index) returns.
     */
    constructor(dampingRatio: Float, stiffness: Float, vector: AnimationVector) :
        this(buildSurfaces(dampingRatio, stiffness, vector), 18)
    /**
     * Copies the given map into a fresh EnumMap, so later put calls do not write into the caller's
     * map.
     */
    constructor(emap: EnumMap<ConsentType, ConsentSource>) :
        this((EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)).apply { putAll(emap) }, 7)
    /**
     * Kind 3 holds the loader that findClass searches.
     */
    constructor(classLoader: ClassLoader) : this(classLoader, 3)

    override fun toString(): String {
        // Kind 14 uses the node set's own text.
        if (kind == 14) {
            return (value as NodeSet).toString()
        }

        // Kind 7 prints 1 followed by the code of each consent type's source in enum order, with
        // absent types written as UNSET's code; all other kinds use the default Object text.
        return if (kind == 7) {
            val emap: EnumMap<ConsentType, ConsentSource> = value as EnumMap<ConsentType, ConsentSource>
            val stb = StringBuilder("1")
            ConsentType.values().forEach { statement ->
                stb.append((emap[statement] ?: ConsentSource.UNSET).code)
            }
            stb.toString()
        } else super.toString()
    }

    fun putFromCode(policy: ConsentType, code: Int) {

        // Any code other than -30, -20, -10, 0 and 30 falls back to UNSET; both -20 and 0 give
        // API.
        val consentSource =
            when (code) {
                -10 -> ConsentSource.MANIFEST
                +30 -> ConsentSource.INITIALIZATION
                -20 -> ConsentSource.API
                -30 -> ConsentSource.TCF
                0 -> ConsentSource.API
                else -> ConsentSource.UNSET
            }

        (value as EnumMap<ConsentType, ConsentSource>)[policy] = consentSource
    }
    /**
     * Overwrites any earlier entry for that type; requires the kind 7 map.
     */
    fun put2(policy: ConsentType, source: ConsentSource) {
        (value as EnumMap<ConsentType, ConsentSource>)[policy] = source
    }
    /**
     * Both node methods call Preconditions.throwIllegalState on an unattached node before touching
     * the set, which, when built through kind 14, orders nodes by AutofillNodes.comparator.
     */
    fun addNode(true_node: AutofillNode) {
        if (!true_node.isAttached()) {
            Preconditions.throwIllegalState("DepthSortedSet.add called on an unattached node")
        }
        (value as NodeSet).add(true_node)
    }
    fun removeNode(true_node: AutofillNode): Boolean {
        if (!true_node.isAttached()) {
            Preconditions.throwIllegalState("DepthSortedSet.remove called on an unattached node")
        }
        return (value as NodeSet).remove(true_node)
    }
    /**
     * A null value makes this a no-op; otherwise the keyboard is hidden for the view's window
     * token with no flags.
     */
    fun hideKeyboard() {
        (value as View?)?.let { v: View ->
            val imm =
                v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }

    }

    fun requestFocus() {
        (value as View?)?.let { v: View ->

            var viewToFocus: View? = null
            // A view that edits text, or any view in edit mode, takes focus itself; otherwise the
            // root's currently focused view is used.
            if (v.isInEditMode || v.onCheckIsTextEditor()) {
                v.requestFocus()
                viewToFocus = v
            } else {
                viewToFocus = v.getRootView().findFocus()
            }
            // With nothing focused, falls back to the root's content view, which may also be null.
            if (viewToFocus == null) {
                val root = v.getRootView()
                viewToFocus = root.findViewById(android.R.id.content)
            }
            // The action is posted only when the chosen view's window has focus, so it runs later
            // on the view's thread rather than inline.
            viewToFocus?.let { view: View ->
                if (view.hasWindowFocus()) {
                    view.post(ViewActionRunnable(view, 2))
                }
            }

        }

    }

    // Looks a class up by its binary name (nested classes joined with '$') in the held class loader.
    fun findClass(request: ClassRequest): ReflectJavaClass? {
        // Builds a binary name: package a.b with relative name Outer.Inner gives a.b.Outer$Inner,
        // while a root package gives just Outer$Inner.
        val classId = request.classId
        val packageFqName = classId.packageFqName
        val relativeName = classId.relativeClassName.unsafe.fqName.replace('.', '$')
        val name = if (!packageFqName.unsafe.isRoot()) packageFqName.unsafe.fqName + "." + relativeName else relativeName
        val klass: Class<*>? = com.bumptech.glide.c_2.a0(value as ClassLoader, name)
        // A failed lookup is passed back as null rather than as an exception.
        if (klass != null) {
            return ReflectJavaClass(klass)
        }
        return null
    }

    /**
     * Writes the held Payload into an in-memory stream and returns its bytes; a write failure
     * propagates as IOException.
     */
    @Throws(IOException::class)
    fun encode(): ByteArray {
        val stream = ByteArrayOutputStream()
        MessageWriter(stream, 18).write(value as Payload)
        return stream.toByteArray()
    }

    companion object {
        /**
         * Used only by the single-argument constructor; the other constructors supply their own
         * value.
         */
        private fun initialValue(kind: Int): Any? = when (kind) {
            7 -> (EnumMap<ConsentType, ConsentSource>(ConsentType::class.java))
            20 -> (Task2<Any?>())
            15 -> null
            14 -> NodeSet(AutofillNodes.comparator)
            9 -> (AtomicLong())
            else -> ThreadLocal<Any?>()
        }

        /**
         * A null array gives an empty list with capacity 16; a given array sets the capacity to
         * its exact size before all elements are added.
         */
        private fun buildLongList(ls: LongArray?) = if (ls != null) {
            MutableLongList(ls.size).apply {
                plusAssign(ls)
            }
        } else MutableLongList(16)

        /**
         * Every spec shares the damping ratio and stiffness and takes the vector component at its
         * own index.
         */
        private fun buildSurfaces(dampingRatio: Float, stiffness: Float, vector: AnimationVector): Array<FloatSpringSpec> {
            return Array(vector.size) { i: Int ->
                FloatSpringSpec(dampingRatio, stiffness, vector.get(i))
            }

        }

        /**
         * Each log method forwards its arguments unchanged to every logger in LogHolder.loggers,
         * in list order; with no loggers it does nothing.
         */
        @JvmStatic
        fun logVerbose(vararg args: Any?) {
            for (logger in LogHolder.loggers) {
                logger.logVerbose(*args)
            }
        }

        @JvmStatic
        fun logDebug(vararg args: Any?) {
            for (logger in LogHolder.loggers) {
                logger.logDebug(*args)
            }
        }

        @JvmStatic
        fun logInfo(vararg args: Any?) {
            for (logger in LogHolder.loggers) {
                logger.logInfo(*args)
            }
        }

        @JvmStatic
        fun logWarning(vararg args: Any?) {
            for (logger in LogHolder.loggers) {
                logger.logWarning(*args)
            }
        }

        @JvmStatic
        fun logError(vararg args: Any?) {
            for (logger in LogHolder.loggers) {
                logger.logError(*args)
            }
        }

        @JvmStatic
        fun logTrace(vararg args: Any?) {
            for (logger in LogHolder.loggers) {
                logger.logTrace(*args)
            }
        }

        @JvmStatic
        fun logWtf(vararg args: Any?) {
            for (logger in LogHolder.loggers) {
                logger.logWtf(*args)
            }
        }

        /**
         * releaseAll and flushAll fan out the same way, one call per registered logger.
         */
        @JvmStatic
        fun releaseAll() {
            for (logger in LogHolder.loggers) {
                logger.releaseAll()
            }
        }

        @JvmStatic
        fun flushAll() {
            for (logger in LogHolder.loggers) {
                logger.flushAll()
            }
        }

    }

    /**
     * A non-empty origin throws, so only calls with a null or empty origin reach the logger, which
     * records an _err event under origin auto, stamped with the current wall-clock time.
     */
    override fun onEvent(origin: String?, event: String?, params: Bundle?) {
        val role = value as EventLogger

        if (!TextUtils.isEmpty(origin)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        role.logEvent("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    /**
     * Results are matched to launched requests in first-in, first-out order; the oldest request is
     * removed from the queue even when its fragment is then not found.
     */
    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResult
        val manager = value as FragmentManagerState
        val request = manager.launchedFragments.pollFirst() as LaunchedFragmentInfo?
        if (request == null) {
            Log.w("FragmentManager", "No IntentSenders were started for $this")
            return
        }
        val who = request.who
        val requestCode = request.requestCode
        val fragment: Fragment? = manager.fragmentStore.findFragmentByWho(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
            return
        }
        fragment.onActivityResult(requestCode, activityResult.resultCode, activityResult.data)
    }

    /**
     * Each field is cast to its expected type here, so a store holding a field of another type
     * fails at this point with ClassCastException.
     */
    override fun toSessionData(): Any {
        val self_data = value as CrashFileStore
        return SessionData(
                self_data.firstSource as Source,
                self_data.secondSource as Source,
                self_data.thirdSource as Source,
                self_data.fourthSource as Source,
                self_data.firstSink as Sink,
                self_data.secondSink as Sink,
                self_data.stateHolder as ControllerStateHolder
            )

    }

    /**
     * index must be below the vector size used at construction, or the array access throws.
     */
    override fun get(index: Int): FloatAnimationSpec {
        return (value as Array<FloatSpringSpec>)[index]
    }

    override fun seekMap(seekMap: SeekMap) {

    }

    /**
     * id indexes loaderWrappers directly and type is not used, so each id maps to that wrapper's
     * sample queue.
     */
    override fun track(id: Int, type: Int): TrackOutput {
        val wrapper = (value as RtspMediaPeriod).loaderWrappers[id] as RtspLoaderWrapper
        return wrapper.sampleQueue
    }

    override fun onLoadError(
        loadEventInfo: Loadable,
        mediaLoadData: Long,
        error: Long,
        exception: IOException,
        errorCount: Int
    ): LoadErrorAction {
        // Kind 6 treats the load as a DASH timing request; every other kind handles it as an RTSP
        // data load.
        return when(kind) {

            // The DASH branch reports the error, logs it, still processes the manifest, and never
            // retries.
            6 -> {
                val loadable = loadEventInfo as ParsingLoadable
                val dialog = value as DashMediaSource
                dialog.eventDispatcher.loadError(
                    LoadEventInfo(
                        loadable.dataSource.lastResponseHeaders,
                    ),
                    loadable.type,

                    exception,
                    true
            )
                ExoLog.error(
                "DashMediaSource",
                "Failed to resolve time offset.", exception
            )
                dialog.processManifest(true)
                Loader.DONT_RETRY
            }

            else -> {
                val loadable = loadEventInfo as RtpDataLoadable
                val period = value as RtspMediaPeriod
                // Before preparation the error is stored as preparationError; after it, a bind
                // failure may be retried and any other failure is wrapped as a playback exception
                // carrying the track URI.
                if (!period.prepared) {
                    period.preparationError = exception
                } else if (exception.cause is BindException) {
                    // Post-increment check: counts 0, 1 and 2 return RETRY, so a fourth bind
                    // failure finds 3, leaves the count at 4 and falls through to DONT_RETRY with
                    // no playback exception set.
                    if (period.portBindingRetryCount++ < 3) {
                        return Loader.RETRY
                    }
                } else {
                    period.playbackException =
                        RtspMediaSource.RtspPlaybackException(loadable.track.uri.toString(), exception)
                }
                Loader.DONT_RETRY
            }
        }
    }


    override fun onLoadCompleted(
        loadEventInfo: Loadable,
        mediaLoadData: Long,
        error: Long
    ) {
       when(kind) {
           6 -> {
               val loadable = loadEventInfo as ParsingLoadable
               val dialog_builder = value as DashMediaSource
               val eventInfo = LoadEventInfo(loadable.dataSource.lastResponseHeaders)
               dialog_builder.eventDispatcher.loadCompleted(eventInfo, loadable.type)
               // The offset is the loaded value minus mediaLoadData; for example, a result of 5000
               // with mediaLoadData 1200 gives 3800.
               dialog_builder.elapsedRealtimeOffsetMs = (loadable.result as Long) - mediaLoadData
               dialog_builder.processManifest(true)
               return
           }

           else -> {
               val resource = loadEventInfo as RtpDataLoadable
               val period = value as RtspMediaPeriod
               val bufferedPosition = period.getBufferedPositionUs()
               val wrappers = period.loaderWrappers
               // Once anything is buffered, only the wrapper whose loadable is this same instance
               // is canceled, at most one because the loop stops at the first match, and then the
               // client state is set.
               if (bufferedPosition != 0L) {
                   for (i in 0 until wrappers.size) {
                       val wrapper = wrappers[i] as RtspLoaderWrapper
                       if (wrapper.loadInfo.loadable === resource) {
                           wrapper.cancelLoad()
                           break
                       }
                   }
                   period.rtspClient.state = 1
                   return
               }
               // With nothing buffered on completion, the period switches to a TCP session unless
               // it already uses one.
               if (!period.isUsingRtpTcp) {
                   RtspMediaPeriod.startTcpSession(period)
               }
               return
           }

       }

    }


    override fun onLoadCanceled(
        loadEventInfo: Loadable,
        mediaLoadData: Long,
        error: Long,
        exception: Boolean
    ) {
       // Kind 6 hands the cancel to the DashMediaSource; for other kinds the cast only checks the
       // loadable type and nothing further happens.
       when(kind) {
           6 -> {
               val dialog_mode = loadEventInfo as ParsingLoadable
               val dialog_manager = value as DashMediaSource
               dialog_manager.onLoadCanceled(dialog_mode)
               return
           }
           else -> {
               val dialog_mode = loadEventInfo as RtpDataLoadable
               return
           }
       }
    }

    /**
     * Completion is forwarded only when a completion listener is set; the other media view events
     * are ignored.
     */
    override fun onComplete(mediaView: MediaView) {
        (value as NativeAdHolder).completionListener?.onCompleted()
    }

    override fun onEnterFullscreen(mediaView: MediaView) {

    }

    override fun onExitFullscreen(mediaView: MediaView) {

    }

    override fun onFullscreenBackground(mediaView: MediaView) {

    }

    override fun onFullscreenForeground(mediaView: MediaView) {

    }

    override fun onPause(mediaView: MediaView) {

    }

    override fun onPlay(mediaView: MediaView) {

    }

    override fun onVolumeChange(mediaView: MediaView, volume: Float) {

    }

    /**
     * Start and stop post a PeriodRunnable to the period's handler, so the work runs on that
     * handler's thread rather than the caller's; the two differ only in the runnable's second
     * argument.
     */
    override fun onStart() {
        val ctx = value as RtspMediaPeriod
        ctx.handler.post(PeriodRunnable(ctx, 1))
    }

    override fun onStop() {
        val ctx = value as RtspMediaPeriod
        ctx.handler.post(PeriodRunnable(ctx, 0))
    }


    fun onPlaybackError(error: RtspMediaSource.RtspPlaybackException) {
        val rtsp = value as RtspMediaPeriod
        // An unsupported-UDP error on a period not yet using TCP switches it to a TCP session
        // instead of being recorded; every other error replaces playbackException.
        if (error is RtspMediaSource.RtspUdpUnsupportedTransportException && !rtsp.isUsingRtpTcp) {
            RtspMediaPeriod.startTcpSession(rtsp)
            return
        }
        rtsp.playbackException = error
    }


    fun updateStreams(msg_id: Long, dependencies: EventListFactory) {
        // Collects each timing's URI path; a URI without a path makes the !! throw
        // NullPointerException.
        val paths = ArrayList<String>(dependencies.size)
        for (i in 0 until dependencies.size) {
            val path = (dependencies[i] as RtspTrackTiming).uri.path
            paths.add(path!!)
        }

        val period = value as RtspMediaPeriod
        // Each selected track whose path is absent from the new timings restarts the session; a
        // pending seek is then dropped and a discontinuity flagged, with all three seek positions
        // reset to the sentinel the checks below compare against.
        for (i in 0 until period.selectedLoadInfos.size) {
            if (!paths.contains((period.selectedLoadInfos[i] as RtpLoadInfo).loadable.track.uri.path)) {
                val session = period.sessionHolder.session as RtspSession
                session.started = false
                session.restart()
                if (period.isSeekPending()) {
                    period.discontinuityPending = true
                    period.requestedSeekPositionUs = -9223372036854775807L
                    period.pendingSeekPositionUs = -9223372036854775807L
                    period.pendingSeekPositionUsForTcpRetry = -9223372036854775807L
                }
            }
        }

        for (i in 0 until dependencies.size) {
            val timing = dependencies[i] as RtspTrackTiming
            val uri = timing.uri
            val wrappers = period.loaderWrappers
            var loadable: RtpDataLoadable? = null
            // Takes the first wrapper that is not canceled and whose track URI equals the timing's
            // URI; without a match the timing is skipped.
            for (j in 0 until wrappers.size) {
                val wrapper = wrappers[j] as RtspLoaderWrapper
                if (!wrapper.canceled) {
                    val loadInfo = wrapper.loadInfo
                    if (loadInfo.loadable.track.uri == uri) {
                        loadable = loadInfo.loadable
                        break
                    }
                }
            }
            if (loadable != null) {
                val rtpTimestamp = timing.rtpTimestamp
                // The timestamp and first sequence number are seeded only before the extractor
                // reads its first packet, so an update cannot shift an extractor already in
                // progress; the timestamp is also skipped when it equals the sentinel.
                if (rtpTimestamp != -9223372036854775807L) {
                    if (!loadable.extractor.firstPacketRead) {
                        loadable.extractor.nextRtpTimestamp = rtpTimestamp
                    }
                }
                val sequenceNumber = timing.sequenceNumber
                if (!loadable.extractor.firstPacketRead) {
                    loadable.extractor.firstSequenceNumber = sequenceNumber
                }
                // While a seek is pending and the requested and pending positions agree, the
                // loadable records msg_id as its seek time together with the timing's RTP
                // timestamp.
                if (period.isSeekPending()) {
                    if (period.requestedSeekPositionUs == period.pendingSeekPositionUs) {
                        loadable.seekTimeUs = msg_id
                        loadable.seekRtpTimestamp = timing.rtpTimestamp
                    }
                }
            }
        }

        // Matching positions mean this update finishes the seek, so both are cleared; otherwise
        // the requested position is cleared and the pending one is started as a new seek.
        if (period.isSeekPending()) {
            val requested = period.requestedSeekPositionUs
            val pending = period.pendingSeekPositionUs
            if (requested == pending) {
                period.requestedSeekPositionUs = -9223372036854775807L
                period.pendingSeekPositionUs = -9223372036854775807L
                return
            }
            period.requestedSeekPositionUs = -9223372036854775807L
            period.seekInternal(pending)
            return
        }
        // A position saved for a TCP retry is used only once the period is on TCP, and is cleared
        // after seekInternal runs.
        val retryPosition = period.pendingSeekPositionUsForTcpRetry
        if (retryPosition != -9223372036854775807L && period.isUsingRtpTcp) {
            period.seekInternal(retryPosition)
            period.pendingSeekPositionUsForTcpRetry = -9223372036854775807L
        }
    }

    /**
     * Keeps the cause when one is given, so the stored error chains back to it.
     */
    fun setError(message: String, cause: IOException?) {
        (value as RtspMediaPeriod).preparationError =
            if (cause == null) IOException(message) else IOException(message, cause)
    }

    /**
     * Each factory object is wrapped through SerialDescriptors.createProxy against its boundary
     * interface class before being returned; getFeatures alone passes the factory's array through
     * unwrapped.
     */
    override fun getStatics(): StaticsBoundaryInterface? {
       return SerialDescriptors.createProxy(

                    StaticsBoundaryInterface::class.java,
                    (value as WebViewProviderFactoryBoundaryInterface).getStatics()

            ) as StaticsBoundaryInterface?

    }
    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface? {


        return SerialDescriptors.createProxy(

                    WebViewProviderBoundaryInterface::class.java,
                    (value as WebViewProviderFactoryBoundaryInterface).createWebView(webView)

                ) as WebViewProviderBoundaryInterface?
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface? {
        return SerialDescriptors.createProxy(

                    WebkitToCompatConverterBoundaryInterface::class.java,
                    (value as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter

            ) as WebkitToCompatConverterBoundaryInterface? }
    override fun getFeatures(): Array<String> {
        return (value as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Adds one and discards the previous value; only a holder built with kind 9 through the
     * single-argument constructor starts with an AtomicLong.
     */
    override fun incrementCount() {
         (value as AtomicLong).getAndAdd(1)
    }
}
