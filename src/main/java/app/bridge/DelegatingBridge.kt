/*
 * Adapts one untyped delegate object to many unrelated callback, builder and helper interfaces,
 * with each method casting delegate to the one type it needs. The constructor used decides what
 * delegate holds: a log prefix string, an object chosen by an integer code, or the app-id
 * SharedPreferences. registerHandler or a direct write to the public field can later replace it.
 * An instance therefore serves only the methods whose cast matches its current delegate, and any
 * other call fails with ClassCastException. Companion helpers turn analytics bundles into JSON
 * breadcrumbs and format PlayCore log lines.
 */
package app.bridge

import access.CheckedListener

import adload.LoadedAd

import ads.bridge.MultiRoleAdapter

import analytics.EventReceiver

import annotations.AnnotationSet

import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.graphics.Region
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.view.View

import app.badge.flow.FlowUtils
import app.badge.flow.MutableStateFlow

import app.playback.AssetFetcherSource
import app.playback.AssetLoader
import app.playback.AuthStateStore
import app.playback.Loader
import app.playback.LoaderFactory

import app.signal.Lockable

import breadcrumbs.BreadcrumbSource

import callback.ResponseCallback

import com.bumptech.glide.load.data.d_2
import com.bumptech.glide.load.data.j_2
import com.google.android.gms.common.internal.f_2
import com.google.android.gms.internal.ads.a30_2
import com.google.android.gms.internal.ads.ab_2
import com.google.android.gms.internal.ads.pu0
import com.google.android.gms.internal.ads.q41
import com.google.android.gms.internal.ads.s20_2
import com.google.android.gms.internal.ads.ys0
import com.google.android.gms.internal.measurement.g5_2
import com.google.android.material.behavior.SwipeDismissBehavior

import compat.CompatDelegate

import crash.BreadcrumbSink
import crash.BreadcrumbTask

import descriptor.CallableMember
import descriptor.MemberCopyBuilder
import descriptor.MemberKind
import descriptor.MemberModality
import descriptor.MemberOwner
import descriptor.MemberVisibility

import disposable.DisposableHandle

import drawing.AttributeSet2

import emitter.EventEmitter

import encoder.ResourceWriter

import function.FunctionMember

import gif.HeaderParser

import graphics.AuthResponse

import http.HttpCall
import http.PendingResponse
import http.ResponseAdapter

import ids.KeyCodeGroup

import inappmessaging.AnalyticsEventsManager

import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.IllegalFormatException
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock

import joins.Joiner

import kotlin.collections.k0_2

import menu.MenuCallback
import menu.MenuModel

import naming.Identifier

import org.json.JSONException
import org.json.JSONObject

import receiver.AccessibleView

import registry.EncoderEntry

import remote.RemoteTask

import app.region3.CompletionObserver
import app.region3.EmitterSource

import app.store.DataStoreResult
import app.store.DataStoreValue
import store.FinalState
import app.store.ReadFailure
import store.UnexpectedState
import store.UninitializedState

import strings.ComposeRememberUtils

import tasks.ResultCallback

import telemetry.TelemetryClient
import telemetry.TelemetryService

import types.TypeRef

open class DelegatingBridge(@JvmField var delegate: Any?) : AuthStateStore, AssetFetcherSource, Lockable, RemoteTask,
    CheckedListener, MemberCopyBuilder, EventReceiver, BreadcrumbSource, MenuCallback, EmitterSource,
    CompletionObserver, ResponseAdapter, ys0 {

    /**
     * Delegate becomes a prefix made from the process UID and PID followed by s; info and warn
     * later pass it to formatMessage.
     */
    constructor(s: String) : this(
        KeyCodeGroup.formatIds(Process.myUid(), Process.myPid(), "UID: [", "]  PID: [", "] ") + s
    )

    /**
     * Each listed code stores the object later read by one group of methods: 16 gives the pool
     * used by recycle, 18 gives the state flow read by currentState and updateState, starting
     * uninitialized, and 23 gives the list scanned by getComponent. Any unlisted code stores the
     * result of g5_2.t on the main looper.
     */
    constructor(i: Int) : this(null) {
        when (i) {
            12 -> delegate = Region()
            16 -> delegate = ArrayDeque<Any?>(0)
            18 -> delegate = FlowUtils.create(UninitializedState.INSTANCE)
            23 -> delegate = ArrayList<Any?>()
            else -> delegate = g5_2.t(Looper.getMainLooper())
        }
    }

    /**
     * Clears restored app-id preferences: the marker file lives in noBackupFilesDir, which Android
     * backup skips, so a missing marker next to non-empty preferences means the preferences came
     * back from a restore.
     */
    constructor(context: Context) : this(null) {
        var empty = true
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
        delegate = sharedPreferences
        val noBackupFilesDir: File = context.noBackupFilesDir
        val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        if (!file.exists()) {
            try {
                // False means the file already exists, so the preferences are kept as they are.
                if (!file.createNewFile()) {
                    return
                }
                // Reads and the clear both lock this instance, so they do not interleave with
                // other code that locks the same object.
                synchronized(this) {
                    empty = sharedPreferences.all.isEmpty()
                }
                if (!empty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state")
                    synchronized(this) {
                        // commit writes synchronously, so the clear is on disk before the
                        // constructor returns.
                        sharedPreferences.edit().clear().commit()
                    }
                }
            } catch (iOException: IOException) {
                // Level 3 is Log.DEBUG, so the failure is reported only when debug logging is
                // enabled for the tag.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + iOException.message)
                }
            }
        }
    }

    constructor() : this(null)

    override fun responseType(): Type {
        return delegate as Type
    }

    /**
     * Every setter ignores its argument and returns this, so build yields the delegate unchanged,
     * whatever was set.
     */
    override fun setKind(kind: MemberKind): MemberCopyBuilder {
        return this
    }

    override fun putUserData(): MemberCopyBuilder {
        return this
    }

    override fun setCopyOverrides(): MemberCopyBuilder {
        return this
    }

    override fun setDropOriginalInContainingParts(): MemberCopyBuilder {
        return this
    }

    // Wraps the call in a pending response that completes once the call's callback fires.
    override fun adapt(call: HttpCall): Any {
        val response = PendingResponse(call)
        call.enqueue(ResponseCallback(response, 24))
        return response
    }

    override fun setHiddenToOvercomeSignatureClash(): MemberCopyBuilder {
        return this
    }

    override fun setPreserveSourceElement(): MemberCopyBuilder {
        return this
    }

    /**
     * Each unlock must pair with an earlier lock on the same delegate lock.
     */
    override fun unlock() {
        (delegate as ReentrantLock).unlock()
    }

    override fun lock() {
        (delegate as ReentrantLock).lock()
    }

    override fun registerHandler(sink: BreadcrumbSink?) {
        // Replaces whatever delegate held before, so onEvent reads this sink from now on.
        delegate = sink
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun onEvent(name: String?, bundle: Bundle) {
        // With no registered sink the event is dropped silently.
        val sink = delegate as BreadcrumbSink?
        if (sink != null) {
            try {
                // The breadcrumb reads as the marker "$A$:" followed by JSON shaped like
                // {"name":…,"parameters":{…}} from toJsonEvent.
                val breadcrumb = "\$A\$:" + toJsonEvent(name, bundle)
                val holder = sink.holder
                // Timestamp is relative to holder.startTime; for example, an event 1500 ms after
                // start is queued with 1500.
                val elapsed = System.currentTimeMillis() - holder.startTime
                holder.worker.queue.submit(BreadcrumbTask(holder, elapsed, breadcrumb, 0))
            } catch (unused: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    override fun subscribe(emitter: EventEmitter?) {
        com.bumptech.glide.e_2.D("Subscribing to analytics events.")
        val eventsManager = delegate as AnalyticsEventsManager
        val connector = eventsManager.connector
        val adapter = MultiRoleAdapter()
        adapter.target = emitter
        // The returned handle is stored on the manager, and the adapter forwards events to
        // emitter.
        eventsManager.handle = connector.registerListener("fiam", adapter)
    }

    /**
     * Returns the delegate itself, so it must already be a FunctionMember.
     */
    override fun build(): CallableMember {
        return delegate as FunctionMember
    }

    override fun setVisibility(visibility: MemberVisibility): MemberCopyBuilder {
        return this
    }

    override fun setValueParameters(parameters: List<*>): MemberCopyBuilder {
        return this
    }

    override fun setOwner(owner: MemberOwner): MemberCopyBuilder {
        return this
    }

    override fun buildLoader(factory: LoaderFactory?): Loader {
        // The factory is ignored; the loader reads from the delegate AssetManager and uses this
        // bridge as its fetcher source.
        return AssetLoader(0, delegate as AssetManager, this)
    }

    override fun zza(error: Throwable) {
        val listener: q41 = delegate as a30_2
        val message = error.message
        // Both result paths call a1 while holding the listener's monitor, so they serialize with
        // other code that locks the same object.
        synchronized(listener) {
            listener.a1(pu0(message, 9))
        }
    }

    override fun zzb(result: Any?) {
        val listener: q41 = delegate as a30_2
        val loadedAd = result as LoadedAd?
        synchronized(listener) {
            listener.a1(s20_2(loadedAd, 1))
        }
    }

    override fun setReturnType(type: TypeRef): MemberCopyBuilder {
        return this
    }

    override fun setSignatureChange(): MemberCopyBuilder {
        return this
    }

    override fun setReceiver(receiver: AccessibleView?): MemberCopyBuilder {
        return this
    }

    override fun setModality(modality: MemberModality): MemberCopyBuilder {
        return this
    }

    override fun setTypeParameters(parameters: k0_2): MemberCopyBuilder {
        return this
    }

    override fun setAdditionalAnnotations(additionalAnnotations: AnnotationSet): MemberCopyBuilder {
        return this
    }

    override fun setName(name: Identifier): MemberCopyBuilder {
        return this
    }

    /**
     * All three completion events forward unchanged to a delegate that is itself a
     * CompletionObserver.
     */
    override fun onSubscribe(handle: DisposableHandle?) {
        (delegate as CompletionObserver).onSubscribe(handle)
    }

    override fun onComplete() {
        (delegate as CompletionObserver).onComplete()
    }

    override fun onError(error: Throwable?) {
        (delegate as CompletionObserver).onError(error)
    }

    override fun accept(client: Any?, result: Any?) {
        val gmsClient: f_2 = client as TelemetryClient
        val completion = result as ResultCallback
        val service: ab_2 = gmsClient.service as TelemetryService
        val telemetryData = delegate as com.google.android.gms.common.internal.w_2?
        val parcel = Parcel.obtain()
        // The parcel starts with the service's interface token, then 0 for no data, or 1 followed
        // by the serialized data.
        parcel.writeInterfaceToken(service.i)
        if (telemetryData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            telemetryData.writeToParcel(parcel, 0)
        }
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so the call returns without waiting for a reply;
            // finally recycles the parcel even when transact throws.
            service.e.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        // Completion is signalled only after transact returns normally; an exception skips it.
        completion.setResult(null)
    }

    override fun buildFetcher(manager: AssetManager?, path: String?): d_2 {
        return j_2(manager, path, 1)
    }

    @Synchronized
    open fun recycle(parser: HeaderParser) {
        // The parser's buffers are cleared before it goes back into the pool.
        parser.rawData = null
        parser.header = null
        @Suppress("UNCHECKED_CAST")
        (delegate as ArrayDeque<Any?>).offer(parser)
    }

    @Synchronized
    open fun getComponent(type: Class<*>): ResourceWriter? {
        // Entries are checked in list order, and the first one whose resourceClass is a supertype
        // of type wins; with no match the result is null.
        val size = (delegate as ArrayList<*>).size
        for (i in 0 until size) {
            val entry = (delegate as ArrayList<*>)[i] as EncoderEntry
            if (entry.resourceClass.isAssignableFrom(type)) {
                return entry.encoder
            }
        }
        return null
    }

    override fun onCloseMenu(menu: MenuModel?, allMenusAreClosing: Boolean) {
        (delegate as CompatDelegate).closeActionMenu(menu)
    }

    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val callback = (delegate as CompatDelegate).window.callback
        if (callback != null) {
            // Returns true even when the window has no callback.
            callback.onMenuOpened(108, menu)
        }
        return true
    }

    open fun currentState(): DataStoreResult {
        // Only valid when delegate is the state flow from the code-18 constructor.
        return (delegate as MutableStateFlow).value as DataStoreResult
    }

    // Replaces the cached state unless it is final or holds a newer version than newState.
    open fun updateState(newState: DataStoreResult) {
        val stateFlow = delegate as MutableStateFlow
        var current: Any?
        var next: DataStoreResult
        // Compare-and-set retry loop: it re-reads and recomputes until no other writer changed the
        // value in between. A continue jumps to the loop condition with next equal to current, so
        // the CAS succeeds without changing anything and the loop ends.
        do {
            current = stateFlow.value
            next = current as DataStoreResult
            // ReadFailure and the uninitialized state are always replaced by newState.
            if (next !is ReadFailure && next != UninitializedState.INSTANCE) {
                if (next !is DataStoreValue) {
                    // A final state is never overwritten.
                    if (next is FinalState) {
                        continue
                    }
                    if (next is UnexpectedState) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    throw NoWhenBranchMatchedException()
                }
                // Versions must strictly increase: with a current version of 3, a newState of
                // version 5 replaces it, while version 3 or lower keeps the current value.
                if (newState.version <= next.version) {
                    continue
                }
            }
            next = newState
        } while (!stateFlow.compareAndSet(current, next))
    }

    open fun info(message: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", 4)) {
            // Levels 4 and 5 are Log.INFO and Log.WARN, so formatting is skipped when the level is
            // disabled.
            Log.i("PlayCore", formatMessage(delegate as String?, message, *args))
        }
    }

    open fun warn(message: String, vararg args: Any?) {
        if (Log.isLoggable("PlayCore", 5)) {
            Log.w("PlayCore", formatMessage(delegate as String?, message, *args))
        }
    }

    // Shrinks the drawing area by the given insets and moves the origin to the top-left inset.
    open fun setSize(left: Float, top: Float, right: Float, bottom: Float) {
        val drawContext = delegate as AttributeSet2
        val canvas = drawContext.canvas
        // drawContext.size packs two float bit patterns, width in the high 32 bits and height in
        // the low 32. For example, 100×50 with left=right=10 and top=bottom=5 becomes 80×40.
        val width = Float.fromBits((drawContext.size shr 32).toInt()) - (right + left)
        val height = Float.fromBits((drawContext.size and 0xffffffffL).toInt()) - (bottom + top)
        val widthBits = width.toRawBits().toLong()
        val packedSize = (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
        // A negative width or height goes to AuthResponse.fail before the new size is stored.
        if (!(Float.fromBits((packedSize shr 32).toInt()) >= 0.0f && Float.fromBits((packedSize and 0xffffffffL).toInt()) >= 0.0f)) {
            AuthResponse.fail("Width and height must be greater than or equal to zero")
        }
        drawContext.size = packedSize
        // Moving the origin to (left, top) makes later drawing start at the inset corner.
        canvas.translate(left, top)
    }

    open fun translateBy(x: Float, y: Float) {
        (delegate as AttributeSet2).canvas.translate(x, y)
    }

    open fun scaleAround(scaleX: Float, pivot: Long, scaleY: Float) {
        val canvas = (delegate as AttributeSet2).canvas
        // The pivot uses the same packing, x high and y low. Translate, transform, translate back
        // keeps the pivot point fixed on screen.
        val pivotXBits = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(pivotXBits)
        val pivotYBits = (pivot and 0xffffffffL).toInt()
        canvas.translate(pivotX, Float.fromBits(pivotYBits))
        canvas.scale(scaleX, scaleY)
        canvas.translate(-Float.fromBits(pivotXBits), -Float.fromBits(pivotYBits))
    }

    open fun rotateAround(degrees: Float, pivot: Long) {
        val canvas = (delegate as AttributeSet2).canvas
        val pivotXBits = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(pivotXBits)
        val pivotYBits = (pivot and 0xffffffffL).toInt()
        canvas.translate(pivotX, Float.fromBits(pivotYBits))
        canvas.rotate(degrees)
        canvas.translate(-Float.fromBits(pivotXBits), -Float.fromBits(pivotYBits))
    }

    override fun perform(view: View): Boolean {
        val behavior = delegate as SwipeDismissBehavior<*>
        // The view moves only when behavior.r(view) returns true; otherwise nothing changes and
        // false is returned.
        val canDismiss = behavior.r(view)
        var rtl = false
        if (canDismiss) {
            if (view.layoutDirection == 1) {
                rtl = true
            }
            val direction = behavior.d
            // Layout direction 1 is right-to-left. The view shifts left by its width when
            // behavior.d is 0 in RTL or 1 in LTR, and right in every other case; alpha 0 then
            // hides it.
            val offset = if (direction == 0 && rtl || direction == 1 && !rtl) -view.width else view.width
            view.offsetLeftAndRight(offset)
            view.alpha = 0.0f
            return true
        }
        return false
    }

    companion object {
        @JvmField
        var instance: DelegatingBridge? = null

        @JvmField
        var appContext: Context? = null

        @JvmStatic
        @Throws(JSONException::class)
        fun toJsonEvent(name: String?, bundle: Bundle): String {
            val event = JSONObject()
            val parameters = JSONObject()
            // Each bundle value is stored under its own key; the order of keys follows the
            // bundle's key set.
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }

        @JvmStatic
        fun formatMessage(prefix: String?, message: String, vararg args: Any?): String {
            var text = message
            // With no arguments the message is used as is, so a stray % never causes a format
            // error.
            if (args.size > 0) {
                try {
                    text = String.format(Locale.US, text, *args)
                } catch (formatException: IllegalFormatException) {
                    Log.e("PlayCore", "Unable to format " + text, formatException)
                    // On a bad format the raw text is kept and the arguments are appended. For
                    // example, "x=%d" with "a" becomes "x=%d [a]".
                    text = ComposeRememberUtils.concat(text, " [", TextUtils.join(", ", args), "]")
                }
            }
            // The result reads as prefix, then " : ", then the text.
            return Joiner.concat(prefix, " : ", text)
        }
    }
}
