/*
 * Packs several unrelated roles into one object. Each constructor picks a kind and fills the
 * shared target, payload and active fields for that role. Each method casts those fields to the
 * types its role needs, so it must only be called on a holder of a matching kind. Location roles
 * keep a ListenerRef in target, selection roles keep a SelectionManager in payload, and receiver
 * roles keep an application Context and a CallbackReceiver. Lock-guarded roles use target as the
 * monitor around a lazily created ob_2, and one process-wide kind 0 holder is created on first
 * request.
 */
package connectivity

import adconfig.AdConfigRegistry
import adconfig.AdErrorInfo
import adutil.AdExecutors
import adutil.AdLogger

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.RemoteException
import android.util.Log

import com.google.android.gms.internal.ads.a01
import com.google.android.gms.internal.ads.ab_2
import com.google.android.gms.internal.ads.bf_2
import com.google.android.gms.internal.ads.bs_2
import com.google.android.gms.internal.ads.co_2
import com.google.android.gms.internal.ads.ff_2
import com.google.android.gms.internal.ads.fo_2
import com.google.android.gms.internal.ads.lb0
import com.google.android.gms.internal.ads.ob_2
import com.google.android.gms.internal.ads.oy0
import com.google.android.gms.internal.ads.pb_2
import com.google.android.gms.internal.ads.q01
import com.google.android.gms.internal.ads.q9_2
import com.google.android.gms.internal.ads.qk0
import com.google.android.gms.internal.ads.rj_2
import com.google.android.gms.internal.ads.ss_2
import com.google.android.gms.internal.ads.tt_2
import com.google.android.gms.internal.ads.ys0
import com.google.android.gms.internal.ads.yt_2
import com.google.android.gms.internal.ads.zs0
import com.google.android.gms.internal.ads.zzegn
import com.google.firebase.messaging.n_2

import app.callbacks.InteractionMode

import location.ListenerBinding
import location.LocationApi
import location.LocationClient

import lookup.ConnectivityServiceLookup

import playback.SurfaceListener

import receivers.AudioListener
import receivers.CallbackReceiver

import remotecalls.ListenerRef
import remotecalls.ListenerToken
import remotecalls.RemoteAction

import signals.SignalCollector

import tasks.ResultCallback

import textinput.TextLayoutInput

import textrange.TextSpanRange

import app.text2.SelectionCalculator
import app.coroutine.SelectionManager

import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.locks.ReentrantLock

/**
 * Shared holder whose meaning of [target], [payload] and [active] depends on [kind],
 * the value chosen by the constructor that created it.
 */
class ConnectivityHolder : a01, ys0, RemoteAction, ListenerBinding {
    /**
     * Only unregisterReceiver checks kind; the other methods rely on the caller, and a holder of
     * the wrong kind fails at the first cast.
     */
    @JvmField
    val kind: Int

    /**
     * Several methods synchronize on target, so those roles need it non-null; the default
     * constructor gives them a fresh Any().
     */
    @JvmField
    var target: Any? = null

    @JvmField
    var payload: Any? = null

    /**
     * Per role it means registered, initialized, error already reported, or range still current,
     * or it grants permission to ping or to pass the owner on.
     */
    @JvmField
    var active: Boolean = false

    /**
     * Kinds 3, 6 and 12 get preset slots; every other kind gets a private monitor object and a
     * null payload for lazy creation.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                payload = AdExecutors.background
            }

            6 -> {
                target = ArrayList<Any?>()
                payload = oy0.b
                active = false
            }

            12 -> {
                target = ReentrantLock()
                payload = ArrayList<Any?>()
            }

            else -> {
                target = Any()
                payload = null
                active = false
            }
        }
    }

    /**
     * A different ListenerRef replaces the current one only after the old one's listener and key
     * are cleared, and passing the same instance changes nothing. Shares this monitor with accept,
     * zza and zzc.
     */
    @Synchronized
    override fun updateListenerRef(listenerRef: ListenerRef) {
        val current = target as ListenerRef
        if (current !== listenerRef) {
            current.listener = null
            current.key = null
            target = listenerRef
        }
    }

    /**
     * Reads the key and active and clears the ListenerRef under the lock, then calls
     * removeListener outside it. An already cleared ref has a null key, so the callback gets false
     * and no removal is requested.
     */
    override fun accept(client: Any?, result: Any?) {
        val locationClient = client as LocationClient
        val callback = result as ResultCallback
        val key: ListenerToken?
        val wasActive: Boolean
        synchronized(this) {
            key = (target as ListenerRef).key
            wasActive = active
            val current = target as ListenerRef
            current.listener = null
            current.key = null
        }
        if (key == null) {
            callback.setResult(false)
            return
        }
        locationClient.removeListener(key, wasActive, callback)
    }

    /**
     * Registers only when not yet registered and the HashSet in payload is non-empty, so once
     * active is true later calls return early. Before registering, monitor.e records whether an
     * active network exists. A RuntimeException is logged at warning level and leaves active
     * false, so the next call retries.
     */
    fun maybeRegisterNetworkCallback() {
        if (!active && !(payload as HashSet<*>).isEmpty()) {
            val monitor = target as n_2
            val supplier = monitor.v as rj_2
            val activeNetwork = (supplier.get() as ConnectivityManager).activeNetwork
            var registered = false
            monitor.e = activeNetwork != null
            try {
                (supplier.get() as ConnectivityManager).registerDefaultNetworkCallback(monitor.w as q9_2)
                registered = true
            } catch (e: RuntimeException) {
                if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
                    Log.w("ConnectivityMonitor", "Failed to register callback", e)
                }
            }
            active = registered
        }
    }

    /**
     * extendSelection clears active when the range changes, so a stale range is not applied.
     */
    fun commitSelection() {
        if (active) {
            SelectionManager.applySelection(payload as SelectionManager, target as TextSpanRange)
        }
    }

    /**
     * Both branches unregister only while active and then clear it, so a second call does nothing
     * rather than unregistering twice.
     */
    fun unregisterReceiver() {
        when (kind) {
            7 -> {
                val receiver = payload as CallbackReceiver
                val appContext = target as Context
                if (active) {
                    appContext.unregisterReceiver(receiver)
                    active = false
                }
            }

            else -> {
                val receiver = payload as CallbackReceiver
                val appContext = target as Context
                if (active) {
                    appContext.unregisterReceiver(receiver)
                    active = false
                }
            }
        }
    }

    fun attachFuture(future: ScheduledFuture<*>) {
        synchronized(target!!) {
            if (!active) {
                payload = future
            }
        }
    }

    /**
     * If the updated range differs from the one in target, active is cleared so commitSelection
     * skips it. The handle state becomes Cursor for a collapsed range and Selection otherwise.
     */
    fun extendSelection(
        layoutInput: TextLayoutInput,
        position: Long,
        isStartHandle: Boolean,
        calculator: SelectionCalculator
    ): Long {
        val manager = payload as SelectionManager
        val range = SelectionManager.updateSelection(manager, layoutInput, position, isStartHandle, false, calculator, false)
        if (!TextSpanRange.equalsRange(target as TextSpanRange, range)) {
            active = false
        }
        manager.setHandleState(if (TextSpanRange.isCollapsed(range)) InteractionMode.Cursor else InteractionMode.Selection)
        return range
    }

    /**
     * Returns null until initialize or addActivityListener has created the ob_2 in payload.
     */
    fun getCurrentActivity(): Activity? {
        synchronized(target!!) {
            val tracker = payload as ob_2? ?: return null
            return tracker.d
        }
    }

    /**
     * Only the first error is reported: active is set before delivery, so later codes are dropped.
     * With code 3 the message is "Error from: " plus the source's a field plus ", code: 3".
     */
    @Synchronized
    fun reportError(code: Int) {
        if (active) {
            return
        }
        active = true
        val message = "Error from: " + (target as lb0).a + ", code: " + code
        deliverError(AdErrorInfo(code, message, "undefined", null, null))
    }

    /**
     * Creates the ob_2 on first use, so listeners added before initialize are kept. The add takes
     * the ob_2's i lock nested inside the target lock.
     */
    fun addActivityListener(listener: pb_2) {
        synchronized(target!!) {
            if (payload as ob_2? == null) {
                payload = ob_2()
            }
            val tracker = payload as ob_2
            synchronized(tracker.i) {
                tracker.Q.add(listener)
            }
        }
    }

    /**
     * Succeeds once per holder, and later calls do nothing. Falls back to the given context when
     * it has no application context, and returns with a warning, active still false, if that is
     * not an Application. The ob_2 is registered for lifecycle callbacks only while its T flag is
     * false. It is handed the Activity if one was passed, and it stores the application and the
     * Long read from flag I0.
     */
    fun initialize(context: Context) {
        synchronized(target!!) {
            if (!active) {
                var applicationContext: Context? = context.applicationContext
                if (applicationContext == null) {
                    applicationContext = context
                }
                val application = applicationContext as? Application
                if (application == null) {
                    AdLogger.warn("Can not cast Context to Application")
                    return
                }
                if (payload as ob_2? == null) {
                    payload = ob_2()
                }
                val tracker = payload as ob_2
                if (!tracker.T) {
                    application.registerActivityLifecycleCallbacks(tracker)
                    if (context is Activity) {
                        tracker.a(context)
                    }
                    tracker.e = application
                    val flag: bf_2 = ff_2.I0
                    tracker.U = AdConfigRegistry.instance.flags.read(flag) as Long
                    tracker.T = true
                }
                active = true
            }
        }
    }

    /**
     * The zzegn gets 3 when flag J4 reads true and 1 otherwise, and goes to the sink in payload.
     */
    @Synchronized
    fun deliverError(error: AdErrorInfo) {
        val flag: bf_2 = ff_2.J4
        val mode = if (AdConfigRegistry.instance.flags.read(flag) as Boolean) 3 else 1
        (payload as bs_2).c(zzegn(mode, error))
    }

    @Synchronized
    override fun zza(): ListenerRef {
        return target as ListenerRef
    }

    /**
     * Sends the URI list to the callback as call 1, then pings only if the collector's alwaysPing
     * or active is true. A URI matching the host and path patterns is pinged with the signal
     * parameter set to "1". Other URIs are pinged unchanged only when flag I6 reads true. A
     * RemoteException is logged and skips the pings.
     */
    override fun zzb(result: Any?) {
        val collector = payload as SignalCollector
        val pinger: qk0 = collector.urlPinger
        val uris = result as ArrayList<Uri>
        try {
            val callback: ab_2 = target as co_2
            val parcel = callback.s1()
            parcel.writeTypedList(uris)
            callback.k3(1, parcel)
            if (collector.alwaysPing || active) {
                for (uri in uris) {
                    if (SignalCollector.matchesPatterns(uri, collector.hostPatterns, collector.pathPatterns)) {
                        pinger.a(SignalCollector.appendQueryParam(uri, collector.signalParam, "1").toString(), null)
                        continue
                    }
                    val flag: bf_2 = ff_2.I6
                    if (AdConfigRegistry.instance.flags.read(flag) as Boolean) {
                        pinger.a(uri.toString(), null)
                    }
                }
            }
        } catch (e: RemoteException) {
            AdLogger.error("", e)
        }
    }

    /**
     * Unregisters through the LocationApi outside the lock, and only when a key exists. Unlike
     * accept, it leaves the ListenerRef's key and listener in place.
     */
    override fun zzc() {
        val key: ListenerToken?
        synchronized(this) {
            active = false
            key = (target as ListenerRef).key
        }
        if (key != null) {
            (payload as LocationApi).doUnregisterEventListener(key, 2441)
        }
    }

    /**
     * The ad view is passed as owner only when active is true. The view's e0 list holds the task
     * through a WeakReference, so that list does not keep the task alive.
     */
    override fun zza_4(): q01 {
        val adView = target as yt_2
        val url = payload as String
        val owner: yt_2? = if (active) adView else null
        val settings: ss_2 = adView.v
        val task = tt_2(url, owner, settings.d, settings.e, settings.h)
        adView.e0.add(WeakReference(task))
        return task
    }

    /**
     * Sends the message as call 2; a throwable with a null message yields "Internal error: null".
     */
    override fun zza(e: Throwable) {
        try {
            val callback = target as fo_2
            val message = "Internal error: " + e.message
            val binder: ab_2 = callback as co_2
            val parcel = binder.s1()
            parcel.writeString(message)
            binder.k3(2, parcel)
        } catch (e1: RemoteException) {
            AdLogger.error("", e1)
        }
    }

    /**
     * target stays null here, so the methods that synchronize on target!! throw on such a holder.
     */
    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    constructor(adView: yt_2, url: String, active: Boolean) {
        kind = 4
        target = adView
        payload = url
        this.active = active
    }

    constructor(source: lb0, sink: bs_2) {
        kind = 5
        target = source
        payload = sink
        active = false
    }

    constructor(collector: SignalCollector, callback: fo_2, active: Boolean) {
        kind = 9
        target = callback
        this.active = active
        payload = collector
    }

    constructor(api: LocationApi, listenerRef: ListenerRef) {
        kind = 10
        payload = api
        active = true
        target = listenerRef
    }

    /**
     * Keeps the application context rather than the given one. active starts false, so
     * unregisterReceiver does nothing until active is set.
     */
    constructor(context: Context, handler: Handler, listener: SurfaceListener) {
        kind = 8
        target = context.applicationContext
        payload = CallbackReceiver(this, handler, listener, 1)
    }

    constructor(context: Context, handler: Handler, listener: AudioListener) {
        kind = 7
        target = context.applicationContext
        payload = CallbackReceiver(this, handler, listener, 0)
    }

    /**
     * Kind 3 immediately queues a zs0 task with this holder and the context on the background
     * executor. Every other kind, including 0 from getInstance, builds the n_2 from a supplier
     * over ConnectivityServiceLookup and a ConnectivityChangeListener. It also creates an empty
     * HashSet, which must be non-empty before maybeRegisterNetworkCallback registers.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                val executor: Executor = AdExecutors.background
                payload = executor
                executor.execute(zs0(8, this, context))
            }

            else -> {
                payload = HashSet<Any?>()
                val lookup = ConnectivityServiceLookup(context)
                val supplier = rj_2(lookup)
                val listener = ConnectivityChangeListener(this)
                target = n_2(supplier, listener)
            }
        }
    }

    constructor(manager: SelectionManager) {
        kind = 1
        payload = manager
        active = true
    }

    constructor(value: Any?) {
        kind = 13
        target = value
    }

    companion object {
        @Volatile
        @JvmField
        var instance: ConnectivityHolder? = null

        /**
         * Double-checked creation: the volatile field is read without locking, and the class lock
         * is taken only while it is null. Concurrent first calls therefore create a single kind 0
         * holder from the application context.
         */
        @JvmStatic
        fun getInstance(context: Context): ConnectivityHolder {
            if (instance == null) {
                synchronized(ConnectivityHolder::class.java) {
                    if (instance == null) {
                        instance = ConnectivityHolder(context.applicationContext, 0)
                    }
                }
            }
            return instance!!
        }
    }
}
