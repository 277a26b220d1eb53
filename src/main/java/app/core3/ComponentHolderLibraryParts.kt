/*
 * Implements several unrelated helpers as one class: the `kind` field picks which one an instance
 * is, and `primary` and `secondary` hold that helper's state as untyped values. Each constructor
 * sets `kind` and fills the two slots. Every method then casts the slots to the types its own kind
 * stored, so a method called on an instance of another kind fails with a ClassCastException. The
 * helpers are an HTTP/2 frame logger, a grouped linked pool, a cached key digester, a
 * pending-result failer, an RTSP track setup and resume, an extension extractor loader, a metadata
 * annotation loader, a precomposition handle, an image batch callback, a URI opener and an ad
 * fetch with impression beacon. The precomposition, image batch and URI opener state
 * (SubcompositionState, String key, Intent) is stored by no constructor here, so it reaches those
 * methods only through the public fields.
 */
package app.core3

import adformat.NativeAdContent
import adrequest.AdContent
import adrequest.RequestContext
import adservice.GetAdService
import adtypes.BeaconKind
import adtypes.EventType
import adtypes.SendMode
import adview.AdLauncher
import errors.UnknownError
import logging.LogHolder
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import annotations.AnnotationInfo
import beacon.SendBeaconService
import beacondata.BeaconInfo
import okio.Buffer
import okio.ByteString
import callbacks.StatusCallback
import collect.CollectionChecks
import com.google.common.collect.ImmutableList
import com.google.android.exoplayer2.ParserException
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.internal.ads.DeliveredAd
import com.bumptech.glide.util.LruCache
import com.google.android.gms.internal.ads.tp0
import com.google.android.gms.internal.measurement.y3_2
import com.google.android.gms.internal.pal.e8_2
import com.ixvano.android.allox.sdk.exception.ALXSdkException
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import completion.CompletionSource
import descriptors.ModuleInfo
import deserialization.CallableKind
import deserialization.ClassProtoContainer
import digest.DigestHolder
import extension.ConstructorSupplier
import extractor.MediaExtractor
import factories.IndexedFactory
import com.bumptech.glide.util.pool.FactoryPools
import h2errors.StreamErrorCode
import h2transport.Http2Transport
import h2transport.SettingParam
import hexutil.HexDigits
import imageloader.LoaderState
import java.lang.reflect.Constructor
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import java.util.logging.Logger
import com.bumptech.glide.load.Key
import layoutnode.TreeNode
import logging.LogHolder.AppLogger
import com.google.android.exoplayer2.util.Util
import mediautil.StateChecks
import metadata.AnnotationProto
import metadata.AnnotationValueProto
import metadata.ConstructorProto
import metadata.EnumEntryProto
import metadata.FunctionProto
import metadata.PropertyProto
import metadata.TypeParameterProto
import metadata.TypeProto
import metadata.ValueParameterProto
import names.ProtoNameResolver
import androidx.compose.runtime.ShouldPauseCallback
import pool.PoolEntry
import pool.PoolKey
import androidx.core.util.Pools
import protoext.ExtensionAccess
import protolite.ExtendableProto
import rtsp.PlayableTrack
import rtsp.RtspHeaderSet
import rtsp.RtspPeriod
import rtsp.RtspSessionClient
import rtsp.RtspSource
import rtsp.SdpDescription
import rtsp.SdpMediaDescription
import rtsp.SessionTiming
import rtsp.TrackLoaderWrapper
import runtime.FrameSettings
import serialization.ExtensionProtocol
import shared.DualHolder
import snapshot.SnapshotScope
import subcompose.PrecomposedSlot
import subcompose.SlotNodeState
import subcompose.SubcompositionState
import tasks.KindRunnable
import tracking.TrackingEventType
import tracking.TrackingEvents
import transportlog.Directions
import types.TypeModel

// Library internals R8 merged into ComponentHolder, split off it: the okhttp/grpc HTTP/2 frame logger
// (kind 10), Glide's GroupedLinkedMap (13) and SafeKeyGenerator (16), the Play services pending-result
// tracker (18), the ExoPlayer RTSP session (17) and extension loader (3), kotlin-reflect's annotation
// loader (15), Compose's paused precomposition, Volley's image-loader batch, a Custom Tabs launch and
// the Allox ad retry (14). Nothing of the app constructs these kinds; the real libraries serve them.
// Kept out of the build (excluded-sources.txt).
class ComponentHolderLibraryParts : ResultListener, PausedPrecompositionHandle, LinkHandler, AnnotationReader, AnnotationConstantReader {
    /**
     * Selects the behaviour; it is fixed at construction, and `toString` is the only method here
     * that reads it.
     */
    @JvmField
    val kind: Int
    /**
     * First state slot; its type depends on `kind`, e.g. Logger for 10, the head PoolEntry for 13,
     * the LruCache for 16.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second state slot; e.g. the Level for 10, the key-to-entry HashMap for 13, the
     * RtspSessionClient for 17. notifyListenersError sets it to null.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Kind 14: `loadAdWithRetry` fetches through `primary` and sends impression beacons through
     * `secondary`.
     */
    constructor(getAdService: GetAdService, sendBeaconService: SendBeaconService) {
        this.kind = 14
        this.primary = getAdService
        this.secondary = sendBeaconService
    }

    /**
     * Kind 15: the annotation loaders read extension fields named by `protocol`, and the
     * DualHolder does annotation and constant deserialization with the module and notFoundClasses.
     */
    constructor(module: ModuleInfo, notFoundClasses: com.google.firebase.messaging.t_2, protocol: ExtensionProtocol) {
        this.kind = 15
        this.primary = protocol
        this.secondary = DualHolder(module, notFoundClasses)
    }

    /**
     * Kind 17: the handler is made for the looper of the constructing thread, so construction
     * needs a thread that has a Looper.
     */
    constructor(client: RtspSessionClient) {
        this.kind = 17
        this.secondary = client
        this.primary = Util.createHandlerForCurrentLooper(null)
    }

    /**
     * Kind 3: the AtomicBoolean records that the extension class was not found, so later
     * `createExtractor` calls stop trying to load it.
     */
    constructor(supplier: ConstructorSupplier) {
        this.kind = 3
        this.primary = supplier
        this.secondary = AtomicBoolean(false)
    }

    /**
     * Builds the kinds that need no outside objects; any kind not listed, including the ones
     * filled through the public fields, gets a HashSet of listeners in `primary`.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Frame logger: `isLoggable2` and the `log*Frame` methods log at FINE through a
            // java.util.logging Logger named after Http2Transport.
            0x0A -> {
                val level: Level = Level.FINE
                val logger: Logger = Logger.getLogger(Http2Transport::class.java.name)
                com.google.common.base.Preconditions.checkNotNull(level, "level")
                this.secondary = level
                com.google.common.base.Preconditions.checkNotNull(logger, "logger")
                this.primary = logger
            }
            // Kind 11 leaves both slots null.
            0x0B -> {
            }
            // Grouped linked pool: `primary` is the sentinel head of a circular doubly linked list
            // and `secondary` maps each key to its entry, so lookups are O(1) while the list keeps
            // recency order.
            0x0D -> {
                this.primary = PoolEntry(null)
                this.secondary = HashMap<Any?, Any?>()
            }
            0x10 -> {
                // Digest cache of up to 1000 computed key strings, read and written under its own
                // lock in `computeDigest`.
                this.primary = LruCache<Key, String?>(1000L)
                // Thread-safe pool of up to 10 digest holders, so concurrent digests do not share
                // one MessageDigest.
                this.secondary = FactoryPools.threadSafe(10, IndexedFactory(27))
            }
            // Pending-result tracker: both maps hold weak keys, so results and completion sources
            // that are no longer referenced drop out; each value is a Boolean flag read by
            // `failPendingResults`.
            0x12 -> {
                this.primary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                this.secondary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
            else -> {
                // Listener set read and cleared by `notifyListenersError`.
                this.primary = HashSet<Any?>()
            }
        }
    }

    /**
     * Each `log*Frame` method first checks `isLoggable2`, so when FINE is off it builds no message
     * string at all.
     */
    fun logPingFrame(direction: Int, payload: Long) {
        if (isLoggable2()) {
            (primary as Logger).log(secondary as Level, Directions.label(direction) + " PING: ack=false bytes=" + payload)
        }
    }

    fun logRstStreamFrame(direction: Int, streamId: Int, errorCode: StreamErrorCode?) {
        if (isLoggable2()) {
            (primary as Logger).log(secondary as Level, Directions.label(direction) + " RST_STREAM: streamId=" + streamId + " errorCode=" + errorCode)
        }
    }

    fun logSettingsFrame(direction: Int, settings: FrameSettings) {
        if (isLoggable2()) {
            val logger: Logger = primary as Logger
            val level: Level = secondary as Level
            val builder = StringBuilder().append(Directions.label(direction)).append(" SETTINGS: ack=false settings=")
            val enumMap: EnumMap<SettingParam, Int> = EnumMap<SettingParam, Int>(SettingParam::class.java)
            // Only parameters whose bit is set in `settings` are added, and the EnumMap prints
            // them in enum declaration order, e.g. two set bits give a message like "...
            // settings={A=4096, B=100}".
            for (param in SettingParam.values()) {
                if (settings.isSet(param.bit)) {
                    val bit: Int = param.bit
                    enumMap.put(param, settings.values[bit])
                }
            }
            logger.log(level, builder.append(enumMap.toString()).toString())
        }
    }

    fun logWindowUpdateFrame(direction: Int, streamId: Int, increment: Long) {
        if (isLoggable2()) {
            (primary as Logger).log(secondary as Level, Directions.label(direction) + " WINDOW_UPDATE: streamId=" + streamId + " windowSizeIncrement=" + increment)
        }
    }

    /**
     * Sets up RTSP playback from a DESCRIBE-style reply: `response.first` holds the headers and
     * `response.second` the SDP. It parses the session range, builds one track per supported media
     * description, starts a loader for each track and publishes duration, seekability and liveness
     * to the source.
     */
    fun prepareTracks(response: DualHolder) {
        val client: RtspSessionClient = secondary as RtspSessionClient
        var timing: SessionTiming = SessionTiming.DEFAULT
        // With no "range" attribute, the default timing is kept.
        val range: String? = (response.second as SdpDescription).attributes.get("range") as String?
        if (range != null) {
            try {
                timing = SessionTiming.parse(range)
            } catch (parserException: ParserException) {
                // A malformed range is reported to the session listener and no tracks are built.
                client.sessionListener.reportFailure("SDP format error.", parserException)
                return
            }
        }
        val uri: Uri = client.uri
        val listener = client.sessionListener
        // Tracks are gathered into a manual array of starting capacity 4 that grows on demand,
        // then wrapped as an ImmutableList of exactly `count` items.
        CollectionChecks.checkNonnegative(4, "initialCapacity")
        var tracks: Array<Any?> = arrayOfNulls<Any>(4)
        var index = 0
        var count = 0
        while (true) {
            val descriptions = (response.second as SdpDescription).mediaDescriptions
            if (index >= descriptions.itemCount) {
                break
            }
            val description: SdpMediaDescription = descriptions.get(index) as SdpMediaDescription
            // Only encodings in this table are accepted; for example H264, an unlisted encoding
            // and OPUS collect two tracks, at positions 0 and 1.
            val encoding: String = android.support.v4.media.session.b_2.G(description.rtpMap.encoding)
            val formatIndex: Int = when (encoding) {
                "MPEG4-GENERIC" -> 0
                "L8" -> 1
                "AC3" -> 2
                "AMR" -> 3
                "L16" -> 4
                "VP8" -> 5
                "VP9" -> 6
                "H264" -> 7
                "H265" -> 8
                "OPUS" -> 9
                "PCMA" -> 10
                "PCMU" -> 11
                "MP4A-LATM" -> 12
                "AMR-WB" -> 13
                "MP4V-ES" -> 14
                "H263-1998" -> 15
                "H263-2000" -> 16
                else -> -1
            }
            // Only tracks with a supported encoding are collected.
            if (formatIndex in 0..16) {
                // Each track uses the shared headers, its own media description and the session
                // URI.
                val track = PlayableTrack(response.first as RtspHeaderSet, description, uri)
                val newCount = count + 1
                // Grows the array only when the next track would not fit, e.g. the fifth track
                // needs size 5 while the capacity is 4.
                if (tracks.size < newCount) {
                    tracks = Arrays.copyOf(tracks, tp0.e(tracks.size, newCount))
                }
                tracks[count] = track
                count = newCount
            }
            index++
        }
        val trackList = ImmutableList.fromArray(count, tracks)
        // Without any supported track, failure is reported and the source info is left unchanged.
        if (trackList.isEmpty()) {
            listener.reportFailure("No playable track.", null)
            return
        }
        val stopTimeMs: Long = timing.stopTimeMs
        val period: RtspPeriod = listener.period as RtspPeriod
        // The loop index becomes the track's id in its loader wrapper, so ids follow SDP order
        // among the supported tracks.
        for (i in 0 until trackList.itemCount) {
            val wrapper = TrackLoaderWrapper(period, trackList.get(i) as PlayableTrack, i, period.channelFactory)
            period.loaderWrappers.add(wrapper)
            val loadable = wrapper.loadInfo.loadable
            val callback = period.internalListener
            wrapper.loader.startLoading(loadable, callback, 0)
        }
        val source: RtspSource = period.sourceListener.target as RtspSource
        // Duration is the range span converted to microseconds, e.g. start 0 and stop 10000 ms
        // give 10,000,000 us.
        source.durationUs = Util.msToUs(stopTimeMs - timing.startTimeMs)
        // A stop time equal to this sentinel makes the source live and not seekable; any other
        // stop time makes it seekable and not live.
        source.isSeekable = !(stopTimeMs == -9223372036854775807L)
        source.isLive = stopTimeMs == -9223372036854775807L
        source.isPlaceholder = false
        source.refreshSourceInfo()
        // Set last, after the tracks and the source are in place.
        client.hasUpdatedTimelineAndTracks = true
    }

    /**
     * Moves the session from state 2 back to state 1 and restarts playback at a pending seek
     * position, if there is one.
     */
    fun resumePlayback() {
        val client: RtspSessionClient = secondary as RtspSessionClient
        // Any state other than 2 fails the check before anything is changed.
        StateChecks.checkState(client.rtspState == 2)
        client.rtspState = 1
        client.isPausing = false
        // Microseconds are turned into milliseconds for `startPlayback`, e.g. 5,000,000 us becomes
        // 5000 ms; the sentinel means no seek is pending.
        val pendingSeekUs: Long = client.pendingSeekPositionUs
        if (pendingSeekUs != -9223372036854775807L) {
            client.startPlayback(Util.usToMs(pendingSeekUs))
        }
    }

    /**
     * Delivers one error to every listener in the set and empties the set; status 1 goes out when
     * the error is recoverable, 3 when it is not.
     */
    fun notifyListenersError(error: Exception?, recoverable: Boolean) {
        secondary = null
        val listeners = primary as HashSet<Any?>
        // Callbacks run over a copy, and the set is cleared first, so a listener that adds itself
        // during its callback is kept for the next error and is not called twice for this one.
        val snapshot = ImmutableList.copyOf(listeners)
        listeners.clear()
        val iterator = snapshot.listIterator(0)
        while (iterator.hasNext()) {
            val listener = iterator.next() as StatusCallback
            listener.onStatus(if (recoverable) 1 else 3, error)
        }
    }

    /**
     * Adds `value` under `key`: a key not seen before gets a new entry linked just before the
     * head, at the least recently used end; a known key reuses its entry.
     */
    fun addValue(key: PoolKey, value: Any?) {
        val keyToEntry = secondary as HashMap<PoolKey, PoolEntry>
        var entry: PoolEntry? = keyToEntry.get(key)
        if (entry == null) {
            entry = PoolEntry(key)
            entry.prev = entry
            val head = primary as PoolEntry
            // Splices the new entry between the old tail (`head.prev`) and the head.
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            keyToEntry.put(key, entry)
        } else {
            // The map already holds an equal key, so the caller's key is handed back through
            // `offer()` and is not stored.
            key.offer()
        }
        if (entry.values == null) {
            entry.values = ArrayList()
        }
        entry.values.add(value)
    }

    /**
     * Returns and removes the last value of the least recently used entry that still has values,
     * or null when no entry has any. Empty entries met along the way are unlinked, dropped from
     * the map and have their key offered back.
     */
    fun removeLast(): Any? {
        val head = primary as PoolEntry
        // The walk starts at the tail and moves toward the head, e.g. with head, A[x], B[] it
        // unlinks B, then returns x from A.
        var last: PoolEntry = head.prev
        while (true) {
            val isHead: Boolean = last.equals(head)
            val key: Any? = last.key
            var removed: Any? = null
            // Getting back to the sentinel means the pool holds no values.
            if (isHead) {
                return null
            }
            val values = last.values
            var size: Int = values?.size ?: 0
            if (size > 0) {
                size--
                removed = last.values.removeAt(size)
            }
            if (removed != null) {
                return removed
            }
            // Unlinks the empty entry; its own `prev` is left intact, so the walk can step from it
            // to the next candidate.
            val prev: PoolEntry = last.prev
            prev.next = last.next
            last.next.prev = prev
            (secondary as HashMap<Any?, Any?>).remove(key)
            (key as PoolKey).offer()
            last = last.prev
        }
    }

    /**
     * Fails the tracked pending results and completion sources with `status`: all of them when
     * `force` is true, otherwise only those whose Boolean flag is true.
     */
    fun failPendingResults(force: Boolean, status: Status) {
        // Each map is copied under its own lock and the copies are iterated unlocked, so callbacks
        // fired by failing a result cannot deadlock on, or change, the maps mid-iteration.
        val pendingResults: HashMap<Any?, Any?> = synchronized(primary as Map<*, *>) {
            HashMap(primary as Map<Any?, Any?>)
        }
        val completions: HashMap<Any?, Any?> = synchronized(secondary as Map<*, *>) {
            HashMap(secondary as Map<Any?, Any?>)
        }
        for (entry in pendingResults.entries) {
            if (force || entry.value as Boolean) {
                (entry.key as BasePendingResult<*>).forceFailureUnlessReady(status)
            }
        }
        // Completion sources receive the status wrapped in an ApiException.
        for (entry in completions.entries) {
            if (!force && !(entry.value as Boolean)) {
                continue
            }
            (entry.key as CompletionSource).setError(ApiException(status))
        }
    }

    /**
     * Takes the most recently added value for `key` and moves its entry to the front, the most
     * recently used end, even when it has no values. A key not seen before gets an entry too, so a
     * later `removeLast` can find it empty and drop it.
     */
    fun pollValue(key: PoolKey): Any? {
        val keyToEntry = secondary as HashMap<PoolKey, PoolEntry>
        var entry: PoolEntry? = keyToEntry.get(key)
        if (entry == null) {
            entry = PoolEntry(key)
            keyToEntry.put(key, entry)
        } else {
            key.offer()
        }
        // Unlinks the entry from where it is, then relinks it right after the head.
        val prev: PoolEntry = entry.prev
        prev.next = entry.next
        entry.next.prev = prev
        val head = primary as PoolEntry
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry
        // Values come out last in, first out: after values a, b for one key, the first poll
        // returns b.
        val values = entry.values
        var size: Int = values?.size ?: 0
        if (size > 0) {
            size--
            return entry.values.removeAt(size)
        }
        return null
    }

    /**
     * Finishes any composition still pending for the slot and returns the handle of the slot whose
     * id is held in `secondary`.
     */
    override fun apply(): PrecomposedSlot {
        val state: SubcompositionState = primary as SubcompositionState
        val owner: SlotNodeState? = getOwner()
        if (owner != null) {
            state.finishComposition(owner, false)
        }
        return state.slotHandle(secondary)
    }

    /**
     * Always returns null for every property.
     */
    override fun loadDefaultValue(container: e8_2, proto: PropertyProto, expectedType: TypeModel): Any? {
        return null
    }

    /**
     * A slot with no node, or a node with no composition, counts as complete.
     */
    override fun isComplete(): Boolean {
        return getOwner()?.composition?.isComplete() ?: true
    }

    /**
     * Cancels only when the slot still has a composition.
     */
    override fun cancel() {
        if (getOwner()?.composition != null) {
            SubcompositionState.cancelPrecomposition(primary as SubcompositionState, secondary)
        }
    }

    /**
     * Each of these loaders reads a list of annotation protos from the extension field named by
     * the protocol, treats a missing list as empty and deserializes each entry through
     * `deserialize`.
     */
    override fun loadValueParameterAnnotations(container: e8_2, callableProto: ExtendableProto, kind: CallableKind, parameterIndex: Int, proto: ValueParameterProto): List<AnnotationInfo?> {
        val list = proto.getExtension((primary as ExtensionProtocol).parameterAnnotation) as List<AnnotationProto>?
        val iterable: Iterable<AnnotationProto> = list ?: emptyList()
        // Presizes the result to the list length; 10 is used only for an iterable that is not a
        // Collection.
        val annotations = ArrayList<AnnotationInfo?>(if (iterable is Collection<*>) iterable.size else 10)
        for (annotation in iterable) {
            annotations.add(deserialize(annotation, container.b as ProtoNameResolver))
        }
        return annotations
    }

    /**
     * Class annotations use the name resolver held in the container's `b` field, as do the other
     * container-based loaders.
     */
    override fun loadClassAnnotations(container: ClassProtoContainer): ArrayList<AnnotationInfo?> {
        val list = container.classProto.getExtension((primary as ExtensionProtocol).classAnnotation) as List<AnnotationProto>?
        val iterable: Iterable<AnnotationProto> = list ?: emptyList()
        val annotations = ArrayList<AnnotationInfo?>(if (iterable is Collection<*>) iterable.size else 10)
        for (annotation in iterable) {
            annotations.add(deserialize(annotation, container.b as ProtoNameResolver))
        }
        return annotations
    }

    /**
     * Resumes a paused composition step by step and returns whether it has finished; a slot with
     * no composition, or one already complete, reports true at once.
     */
    override fun resume(shouldPause: ShouldPauseCallback): Boolean {
        val owner: SlotNodeState? = getOwner()
        val composition = owner?.composition
        if (composition != null && !composition.isComplete()) {
            val state: SubcompositionState = primary as SubcompositionState
            val snapshot = SnapshotScope.current()
            val observer = snapshot?.readObserver()
            // Runs the resume with a non-observable current snapshot, and the finally block puts
            // the previous snapshot and read observer back even if the resume throws.
            val previous = SnapshotScope.makeCurrentNonObservable(snapshot)
            try {
                val root: TreeNode = state.root
                // Remeasure requests from the root are ignored while the composition resumes.
                root.ignoreRemeasureRequests = true
                val complete: Boolean = composition.resume(shouldPause)
                root.ignoreRemeasureRequests = false
                return complete
            } finally {
                SnapshotScope.restoreNonObservable(snapshot, previous, observer)
            }
        }
        return true
    }

    /**
     * Picks the extension field from the proto type: constructor, function, or, for a property, by
     * callable kind ordinal (1 property, 2 getter, 3 setter); any other proto or ordinal throws
     * IllegalStateException.
     */
    override fun loadCallableAnnotations(container: e8_2, proto: ExtendableProto, kind: CallableKind): List<AnnotationInfo?> {
        val protocol: ExtensionProtocol = primary as ExtensionProtocol
        val list: List<AnnotationProto>?
        if (proto is ConstructorProto) {
            list = proto.getExtension(protocol.constructorAnnotation) as List<AnnotationProto>?
        } else if (proto is FunctionProto) {
            list = proto.getExtension(protocol.functionAnnotation) as List<AnnotationProto>?
        } else {
            if (proto !is PropertyProto) {
                throw IllegalStateException(("Unknown message: $proto").toString())
            }
            list = when (kind.ordinal) {
                1 -> proto.getExtension(protocol.propertyAnnotation)
                2 -> proto.getExtension(protocol.propertyGetterAnnotation)
                3 -> proto.getExtension(protocol.propertySetterAnnotation)
                else -> throw IllegalStateException("Unsupported callable kind with property proto")
            } as List<AnnotationProto>?
        }
        val iterable: Iterable<AnnotationProto> = list ?: emptyList()
        val annotations = ArrayList<AnnotationInfo?>(if (iterable is Collection<*>) iterable.size else 10)
        for (annotation in iterable) {
            annotations.add(deserialize(annotation, container.b as ProtoNameResolver))
        }
        return annotations
    }

    /**
     * Type and type-parameter annotations take the name resolver as an argument, not from a
     * container.
     */
    override fun loadTypeAnnotations(proto: TypeProto, nameResolver: ProtoNameResolver): ArrayList<AnnotationInfo?> {
        val list = proto.getExtension((primary as ExtensionProtocol).typeAnnotation) as List<AnnotationProto>?
        val iterable: Iterable<AnnotationProto> = list ?: emptyList()
        val annotations = ArrayList<AnnotationInfo?>(if (iterable is Collection<*>) iterable.size else 10)
        for (annotation in iterable) {
            annotations.add(deserialize(annotation, nameResolver))
        }
        return annotations
    }

    /**
     * Backing-field annotations always come back as an empty list; the loop body never runs.
     */
    override fun loadBackingFieldAnnotations(container: e8_2, proto: PropertyProto): List<AnnotationInfo?> {
        val iterable: Iterable<AnnotationProto> = emptyList()
        val annotations = ArrayList<AnnotationInfo?>(if (iterable is Collection<*>) iterable.size else 10)
        for (annotation in iterable) {
            annotations.add(deserialize(annotation, container.b as ProtoNameResolver))
        }
        return annotations
    }

    /**
     * Validates the proto and callable kind exactly as `loadCallableAnnotations` does, then always
     * returns an empty list.
     */
    override fun loadReceiverAnnotations(container: e8_2, proto: ExtendableProto, kind: CallableKind): List<AnnotationInfo?> {
        if (proto !is FunctionProto) {
            if (proto !is PropertyProto) {
                throw IllegalStateException(("Unknown message: $proto").toString())
            }
            val ordinal: Int = kind.ordinal
            if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                throw IllegalStateException(("Unsupported callable kind with property proto for receiver annotations: $kind").toString())
            }
        }
        val iterable: Iterable<AnnotationProto> = emptyList()
        val annotations = ArrayList<AnnotationInfo?>(if (iterable is Collection<*>) iterable.size else 10)
        for (annotation in iterable) {
            annotations.add(deserialize(annotation, container.b as ProtoNameResolver))
        }
        return annotations
    }

    /**
     * Always returns an empty list, like `loadBackingFieldAnnotations`.
     */
    override fun loadDelegateFieldAnnotations(container: e8_2, proto: PropertyProto): List<AnnotationInfo?> {
        val iterable: Iterable<AnnotationProto> = emptyList()
        val annotations = ArrayList<AnnotationInfo?>(if (iterable is Collection<*>) iterable.size else 10)
        for (annotation in iterable) {
            annotations.add(deserialize(annotation, container.b as ProtoNameResolver))
        }
        return annotations
    }

    /**
     * Image response callback for the request keyed by `primary`: the bitmap is cached first, then
     * any batch waiting on that key is completed.
     */
    override fun onResponse(response: Any?) {
        val bitmap: Bitmap? = response as Bitmap?
        val loader: LoaderState = secondary as LoaderState
        val key: String = primary as String
        (loader.cache as BitmapStore).putBitmap(key, bitmap)
        // Moving the batch from in-flight to batched means a later request for the same key will
        // not join this finished batch.
        val batch: PendingBatch? = (loader.inFlightRequests as HashMap<String, PendingBatch>).remove(key)
        if (batch != null) {
            batch.responseBitmap = bitmap
            (loader.batchedResponses as HashMap<String, PendingBatch>).put(key, batch)
            // Only one delivery runnable is posted at a time; responses arriving within its 100 ms
            // delay join the same delivery.
            if (loader.batchRunnable as KindRunnable? == null) {
                val runnable = KindRunnable(loader, 26)
                loader.batchRunnable = runnable
                (loader.handler as Handler).postDelayed(runnable, 100L)
            }
        }
    }

    /**
     * Builds an extractor from the extension class with the given constructor arguments, or
     * returns null if the class is not on the classpath.
     */
    fun createExtractor(vararg args: Any?): MediaExtractor? {
        val loadFailed: AtomicBoolean = secondary as AtomicBoolean
        // The constructor lookup runs under the flag's lock, so concurrent callers do not race on
        // first load or on setting the flag.
        val extractorConstructor: Constructor<*>? = synchronized(loadFailed) {
            if (!(secondary as AtomicBoolean).get()) {
                try {
                    (primary as ConstructorSupplier).getConstructor()
                } catch (e: ClassNotFoundException) {
                    (secondary as AtomicBoolean).set(true)
                    // Class not found sets the flag, so every later call returns null without a
                    // lookup; other lookup errors are rethrown wrapped.
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        // Null here means the extension is absent.
        if (extractorConstructor == null) {
            return null
        }
        try {
            // Wrong argument types or a throwing constructor surface as IllegalStateException.
            return extractorConstructor.newInstance(*args) as MediaExtractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Same pattern as the other loaders, for type parameters.
     */
    override fun loadTypeParameterAnnotations(proto: TypeParameterProto, nameResolver: ProtoNameResolver): ArrayList<AnnotationInfo?> {
        val list = proto.getExtension((primary as ExtensionProtocol).typeParameterAnnotation) as List<AnnotationProto>?
        val iterable: Iterable<AnnotationProto> = list ?: emptyList()
        val annotations = ArrayList<AnnotationInfo?>(if (iterable is Collection<*>) iterable.size else 10)
        for (annotation in iterable) {
            annotations.add(deserialize(annotation, nameResolver))
        }
        return annotations
    }

    /**
     * Returns the compile-time constant of a property, or null when the proto has no such
     * extension value.
     */
    override fun loadPropertyConstant(container: e8_2, proto: PropertyProto, expectedType: TypeModel): Any? {
        val value = ExtensionAccess.getExtensionOrNull(proto, (primary as ExtensionProtocol).compileTimeValue) as AnnotationValueProto?
        if (value == null) {
            // No stored value means no constant.
            return null
        }
        return (secondary as DualHolder).resolveConstant(expectedType, value, container.b as ProtoNameResolver)
    }

    /**
     * Enum entry annotations, read with the container's name resolver.
     */
    override fun loadEnumEntryAnnotations(container: e8_2, proto: EnumEntryProto): List<AnnotationInfo?> {
        val list = proto.getExtension((primary as ExtensionProtocol).enumEntryAnnotation) as List<AnnotationProto>?
        val iterable: Iterable<AnnotationProto> = list ?: emptyList()
        val annotations = ArrayList<AnnotationInfo?>(if (iterable is Collection<*>) iterable.size else 10)
        for (annotation in iterable) {
            annotations.add(deserialize(annotation, container.b as ProtoNameResolver))
        }
        return annotations
    }

    /**
     * Looks up the node of the slot id held in `secondary`, then that node's state; null if either
     * is missing.
     */
    fun getOwner(): SlotNodeState? {
        val state: SubcompositionState = primary as SubcompositionState
        val node: TreeNode? = state.slotIdToNode.get(secondary) as TreeNode?
        if (node != null) {
            return state.nodeToState.get(node) as SlotNodeState?
        }
        return null
    }

    /**
     * Returns the hex string of the key's disk-cache digest, using a cached string when there is
     * one. Otherwise it digests the key with a pooled holder and stores the result.
     */
    fun computeDigest(key: Key): String? {
        val cache: LruCache<Key, String?> = primary as LruCache<Key, String?>
        // The cache lock is held only for the get, not during hashing.
        var digest: String? = synchronized(cache) {
            cache.get(key)
        }
        if (digest == null) {
            val pool: Pools.Pool<DigestHolder> = secondary as Pools.Pool<DigestHolder>
            // A holder is borrowed and always released in the finally block, even if hashing
            // throws.
            val holder: DigestHolder = pool.acquire()!!
            try {
                key.updateDiskCacheKey(holder.messageDigest)
                val bytes: ByteArray = holder.messageDigest.digest()
                val chars: CharArray = HexDigits.digestChars
                synchronized(chars) {
                    // All callers share one char buffer, so the fill and the String copy happen
                    // under its lock; the buffer must be twice the digest length.
                    for (i in bytes.indices) {
                        val b: Byte = bytes[i]
                        val pos: Int = i * 2
                        val digits: CharArray = HexDigits.hexDigits
                        // Masking with 0xff keeps the byte unsigned: byte -85 (0xAB) gives 171, so
                        // indexes 10 and 11 are used; without the mask `ushr 4` on a negative Int
                        // would index out of range.
                        chars[pos] = digits[(b.toInt() and 0xff) ushr 4]
                        chars[pos + 1] = digits[b.toInt() and 0xf]
                    }
                    digest = String(chars)
                }
            } finally {
                pool.release(holder)
            }
        }
        // The digest is put on both the hit and the miss path before it is returned.
        synchronized(cache) {
            cache.put(key, digest)
            return digest
        }
    }

    /**
     * Kind 13 prints each entry's key with its value count; other kinds use the default.
     */
    override fun toString(): String {
        when (this.kind) {
            0x0D -> {
                val sb = StringBuilder("GroupedLinkedMap( ")
                val head: PoolEntry = primary as PoolEntry
                var current: PoolEntry = head.next
                var hasEntries = false
                // Walks from the first entry to the sentinel, e.g. giving "GroupedLinkedMap(
                // {k1:2}, {k2:0} )".
                while (!current.equals(head)) {
                    sb.append('{')
                    sb.append(current.key)
                    sb.append(':')
                    val values = current.values
                    sb.append(values?.size ?: 0)
                    sb.append("}, ")
                    current = current.next
                    hasEntries = true
                }
                // Drops the trailing ", " after the last entry; an empty map prints
                // "GroupedLinkedMap(  )".
                if (hasEntries) {
                    sb.delete(sb.length - 2, sb.length)
                }
                return sb.append(" )").toString()
            }
            else -> {
                return super.toString()
            }
        }
    }

    /**
     * True when the stored logger accepts the stored level, FINE for kind 10.
     */
    fun isLoggable2(): Boolean {
        return (primary as Logger).isLoggable(secondary as Level)
    }

    /**
     * Sets the URI on the shared Intent in `primary`, which changes it for later calls too, then
     * starts the activity with the options Bundle in `secondary`, which may be null.
     */
    fun openUri(context: Context, uri: Uri) {
        val intent: Intent = primary as Intent
        intent.setData(uri)
        context.startActivity(intent, secondary as Bundle?)
    }

    /**
     * Fetches an ad, sends its impression beacon, marks native content impressed, records the
     * ORIGIN event and launches the ad screen when rendering is requested but no ad content came
     * back.
     */
    fun loadAdWithRetry(activityContext: Context, requestContext: RequestContext, requestParam: y3_2): DeliveredAd {
        try {
            val fd: DeliveredAd = (primary as GetAdService).fetch(requestContext, requestParam)
            val events: TrackingEvents? = fd.v as TrackingEvents?
            val ad: AdContent? = fd.e as AdContent?
            val urls = TrackingEvents.urlsFor(events, TrackingEventType.Impression)
            // The beacon carries the request's pid and tid so the impression can be matched to the
            // request.
            val logWriter: AppLogger = LogHolder.logger
            logWriter.debug("(imp) tracking url:$urls")
            (secondary as SendBeaconService).send(urls, BeaconInfo(SendMode.NORMAL, BeaconKind.IMP, requestContext.pid, requestContext.tid), null)
            // Only native content records the impression itself.
            if (ad is NativeAdContent) {
                ad.markImpressed()
            }
            requestContext.markEvents(kotlin.collections.a0_2.c(EventType.ORIGIN))
            // A missing ad body with rendering requested goes to the launcher, not to the caller.
            if (requestContext.shouldRender() && ad == null) {
                AdLauncher.launch(activityContext, requestContext)
            }
            return fd
        } catch (aLXException: ALXException) {
            // Already an SDK failure, so it passes through unchanged.
            throw aLXException
        } catch (aLXSdkException: ALXSdkException) {
            // An ALXSdkException retries by calling this method again with the same arguments;
            // there is no retry count.
            return loadAdWithRetry(activityContext, requestContext, requestParam)
        } catch (exception: Exception) {
            // Any other exception is logged with pid and tid, then replaced by an ALXException of
            // the unknown-error type.
            val logWriter: AppLogger = LogHolder.logger
            logWriter.error(exception, "An unknown error has occurred. (pid:" + requestContext.pid + ", tid:" + requestContext.tid + ")")
            throw ALXException(UnknownError.INSTANCE)
        }
    }

    /**
     * Delegates to the DualHolder built in the kind 15 constructor.
     */
    fun deserialize(proto: AnnotationProto, nameResolver: ProtoNameResolver): AnnotationInfo? {
        return (secondary as DualHolder).deserializeAnnotation(proto, nameResolver)
    }

    /**
     * Shows only a preview of the buffer's bytes, from `bufferPreview`.
     */
    fun logDataFrame(direction: Int, streamId: Int, buffer: Buffer, length: Int, endStream: Boolean) {
        if (isLoggable2()) {
            (primary as Logger).log(secondary as Level,
                Directions.label(direction) + " DATA: streamId=" + streamId + " endStream=" + endStream + " length=" + length + " bytes=" + bufferPreview(buffer))
        }
    }

    /**
     * The debug data is copied into a new Buffer so it can be previewed like a DATA payload.
     */
    fun logGoAwayFrame(direction: Int, lastStreamId: Int, errorCode: StreamErrorCode?, debugData: ByteString) {
        if (isLoggable2()) {
            val logger: Logger = primary as Logger
            val level: Level = secondary as Level
            val directionLabel: String = Directions.label(direction)
            val errorText: String = errorCode.toString()
            val length: Int = debugData.size
            val buffer = Buffer()
            buffer.write(debugData)
            logger.log(level, directionLabel + " GO_AWAY: lastStreamId=" + lastStreamId + " errorCode=" + errorText + " length=" + length + " bytes=" + bufferPreview(buffer))
        }
    }

    companion object {
        // Renders at most the first 64 bytes as hex.
        @JvmStatic
        fun bufferPreview(buffer: Buffer): String {
            // A 100-byte buffer prints 128 hex chars followed by "..."; one of 64 bytes or fewer
            // prints whole.
            val size: Long = buffer.size
            if (size <= 64L) {
                return buffer.snapshot().hex()
            }
            // `snapshot(n)` copies the first n bytes without consuming the buffer.
            return buffer.snapshot(Math.min(size, 64L).toInt()).hex() + "..."
        }
    }
}
