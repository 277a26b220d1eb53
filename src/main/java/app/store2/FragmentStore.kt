/*
 * Four untyped fields take their meaning from the constructor used, and each method casts them
 * back to the types that constructor stored. The no-argument constructor sets up fragment
 * bookkeeping: state is the added list, store maps fragment ids to state managers, and target maps
 * ids to saved bundles. The dispatcher constructor instead sets up request grouping by cache key,
 * where holdIfInFlight parks duplicates and finishRequest releases the next one onto the network
 * queue. A method called on an instance built by another constructor fails its cast.
 */
package app.store2

import android.content.ComponentName
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.autofill.AutofillManager
import androidx.fragment.app.Fragment
import com.google.android.gms.internal.measurement.o3_2
import g50.e0_2
import m40.o0_2
import app.store2.a_2
import app.store2.e_2
import app.store2.j_2
import qe.d1_2
import app.suspend2.a2_2
import app.suspend2.p_2
import s5.n0_2
import s5.p0_2
import s5.t0_2
import app.events2.b2_2
import app.events2.i2_2
import app.events2.u4_2
import w6.a1_2
import y2.t_2
import y50.a0_2
import java.util.Collections
import java.util.concurrent.BlockingQueue
import java.util.concurrent.locks.ReentrantLock

/**
 * フィールドの中身は使ったコンストラクタごとに異なる
 */
class FragmentStore : y1.g_2, y50.f_2 {
    var state: Any? = null
    val store: Any?
    var target: Any? = null
    var extra: Any? = null

    constructor(
        proto: e0_2,
        nameResolver: g4.f_2,
        metadataVersion: h50.a_2,
        classSource: a0_2,
    ) {
        store = nameResolver
        state = metadataVersion
        target = classSource
        // Indexes each class proto by the name nameResolver gives for its w field; under
        // associateBy, a later proto with the same name replaces an earlier one.
        extra = proto.R.associateBy { klass -> eb.c_2.u(nameResolver, (klass as g50.j_2).w) }
    }

    fun addFragment(fragment: Fragment) {
        val added = state as ArrayList<Fragment>
        if (added.contains(fragment)) {
            throw IllegalStateException("Fragment already added: $fragment")
        }
        synchronized(added) {
            added.add(fragment)
        }
        fragment.V = true
    }

    fun findActiveFragment(fragmentId: String?): Fragment? =
        (store as HashMap<String?, t0_2?>)[fragmentId]?.c

    /**
     * Searches depth first, in HashMap iteration order. Each active fragment is matched on its w
     * id; if it does not match, the search continues inside the store reached through its h0.c
     * before moving to the next entry.
     */
    fun findFragmentInHierarchy(fragmentId: String): Fragment? {
        for (stateManager in (store as HashMap<String?, t0_2?>).values) {
            if (stateManager != null) {
                val current = stateManager.c
                val fragment =
                    if (fragmentId == current.w) {
                        current
                    } else {
                        current.h0.c.findFragmentInHierarchy(fragmentId)
                    }
                if (fragment != null) {
                    return fragment
                }
            }
        }
        return null
    }

    /**
     * Skips slots that makeInactive cleared to null, while activeFragments keeps a null for each
     * such slot, so the two lists can differ in size.
     */
    val activeStates: ArrayList<t0_2>
        get() {
            val list = ArrayList<t0_2>()
            for (stateManager in (store as HashMap<String?, t0_2?>).values) {
                if (stateManager != null) {
                    list.add(stateManager)
                }
            }
            return list
        }

    val activeFragments: ArrayList<Fragment?>
        get() {
            val list = ArrayList<Fragment?>()
            for (stateManager in (store as HashMap<String?, t0_2?>).values) {
                if (stateManager != null) {
                    list.add(stateManager.c)
                    continue
                }
                list.add(null)
            }
            return list
        }

    val addedFragments: List<Fragment>
        get() {
            val added = state as ArrayList<Fragment>
            // An empty list yields the shared immutable empty list; otherwise a copy is taken
            // under the list lock, so later adds never show up in it.
            if (added.isEmpty()) {
                return Collections.emptyList()
            }
            synchronized(added) {
                return ArrayList(added)
            }
        }

    fun makeActive(dispatchFragment: t0_2) {
        val fragment = dispatchFragment.c
        val active = store as HashMap<String?, t0_2?>
        // The first manager registered for an id wins; later ones are ignored until makeInactive
        // clears the slot to null.
        if (active[fragment.w] != null) {
            return
        }
        active[fragment.w] = dispatchFragment
        if (n0_2.K(2)) {
            Log.v("FragmentManager", "Added fragment to active set $fragment")
        }
    }

    fun makeInactive(t: t0_2) {
        val active = store as HashMap<String?, t0_2?>
        val fragment = t.c
        // Fragments flagged o0 are also passed to the p0_2 in extra, which must have been set
        // before this point.
        if (fragment.o0) {
            (extra as p0_2).h(fragment)
        }
        // The slot is cleared only while it still holds this exact manager, so a newer manager
        // under the same id survives. Putting null keeps the key, and the log runs only when the
        // old value was non-null and n0_2.K(2) is true.
        if (active[fragment.w] === t && active.put(fragment.w, null) != null && n0_2.K(2)) {
            Log.v("FragmentManager", "Removed fragment from active set $fragment")
        }
    }

    /**
     * A key that is present, even if it maps to null, means a request is already in flight: the
     * new one is marked waiting, appended to that key's list, and true is returned. For example, a
     * first request with key a leaves {a=null} and returns false, and a second leaves {a=[second]}
     * and returns true.
     */
    @Synchronized
    fun holdIfInFlight(request: e_2<*>): Boolean {
        val cacheKey = request.e
        val waiting = store as HashMap<String?, MutableList<e_2<*>>?>
        if (waiting.containsKey(cacheKey)) {
            var waitingRequests = waiting[cacheKey]
            if (waitingRequests == null) {
                waitingRequests = ArrayList()
            }
            request.a("waiting-for-response")
            waitingRequests.add(request)
            waiting[cacheKey] = waitingRequests
            if (j_2.a) {
                j_2.b("Request for cacheKey=%s is in flight, putting on hold.", cacheKey)
            }
            return true
        }
        // Marks the key as in flight with no waiters, and links the request back to this store
        // under its own v lock before the caller sends it.
        waiting[cacheKey] = null
        synchronized(request.v) {
            request.X = this
        }
        if (j_2.a) {
            j_2.b("new request, sending to network %s", cacheKey)
        }
        return false
    }

    /**
     * Runs block with store and state as the two p_2 values while holding the ReentrantLock in
     * extra. When queue is given, it first replaces target. The lock is released even if block
     * throws.
     */
    fun runLocked(
        queue: a2_2?,
        block: (p_2, p_2) -> Unit,
    ) {
        val lock = extra as ReentrantLock
        try {
            lock.lock()
            if (queue != null) {
                target = queue
            }
            block(store as p_2, state as p_2)
        } finally {
            lock.unlock()
        }
    }

    /**
     * Releases the group for the finished request's key; with no waiters the key is simply
     * removed, so the next request with it goes out directly.
     */
    @Synchronized
    fun finishRequest(request: e_2<*>) {
        val cacheKey = request.e
        val waiting = store as HashMap<String?, MutableList<e_2<*>>?>
        val waitingRequests = waiting.remove(cacheKey)
        if (waitingRequests != null && !waitingRequests.isEmpty()) {
            if (j_2.a) {
                j_2.d("%d waiting requests for cacheKey=%s; resend to network", waitingRequests.size, cacheKey)
            }
            // Only the head is resent. The rest go back under the key, even when the list is now
            // empty, so new requests stay held until this one finishes too. For example,
            // {a=[r2,r3]} queues r2 and leaves {a=[r3]}.
            val nextInLine = waitingRequests.removeAt(0)
            waiting[cacheKey] = waitingRequests
            synchronized(nextInLine.v) {
                nextInLine.X = this
            }
            if ((target as a_2?) != null) {
                val networkQueue = extra as BlockingQueue<e_2<*>>?
                if (networkQueue != null) {
                    try {
                        networkQueue.put(nextInLine)
                    } catch (e: InterruptedException) {
                        j_2.c("Couldn't add request to queue. %s", e.toString())
                        Thread.currentThread().interrupt()
                        val dispatcher = target as a_2
                        dispatcher.w = true
                        dispatcher.interrupt()
                    }
                }
            }
        }
    }

    /**
     * Sends control with an empty Bundle to the service in state, together with the callback in
     * target, while holding the monitor of store; a RemoteException ends the call quietly.
     */
    fun sendCommand(control: String?) {
        val data = Bundle()
        synchronized(store!!) {
            try {
                val service = state as b.d_2
                val callback = target as t.f_2
                (service as b.b_2).s1(callback, control, data)
            } catch (e: RemoteException) {
                return
            }
        }
    }

    /**
     * Returns null for any class id the first constructor did not index; otherwise combines the
     * resolver, the proto, the version and the o0_2 that classSource yields for this id.
     */
    override fun m(classId: l50.b_2): y50.e_2? {
        val classProto = (extra as LinkedHashMap<*, *>)[classId] as g50.j_2? ?: return null
        return y50.e_2(
            store as g4.f_2,
            classProto,
            state as h50.a_2,
            (target as a0_2).invoke(classId) as o0_2,
        )
    }

    /**
     * A non-null bundle is stored under id and the previous one is returned; a null bundle removes
     * the entry and returns what was there, or null.
     */
    fun putBundle(
        id: String?,
        bundle: Bundle?,
    ): Bundle? {
        val savedState = target as HashMap<String?, Bundle>
        if (bundle != null) {
            return savedState.put(id, bundle)
        }
        return savedState.remove(id)
    }

    constructor() {
        state = ArrayList<Fragment>()
        store = HashMap<String?, t0_2?>()
        target = HashMap<String?, Bundle>()
    }

    /**
     * Throws unless the view's context supplies an AutofillManager and the view has an autofill
     * id; importantForAutofill 1 marks the view as important for autofill.
     */
    constructor(view: t_2, tree: y1.k_2?) {
        store = view
        state = tree
        val systemService = view.context.getSystemService(AutofillManager::class.java)
        if (systemService == null) {
            throw IllegalStateException("Autofill service could not be located.")
        }
        target = systemService
        view.importantForAutofill = 1
        val autofillId = view.autofillId
        if (autofillId == null) {
            throw y.a_2.j("Required value was null.")
        }
        extra = autofillId
    }

    constructor(source: tj.g_2?, config: ql.d_2?, primary: pl.b_2?, secondary: pl.b_2?) {
        store = source
        state = config
        target = primary
        extra = secondary
    }

    constructor(alloxLayout: tn.e_2) {
        store = alloxLayout
    }

    constructor(dispatcher: a_2?, networkQueue: BlockingQueue<e_2<*>>?, delivery: ob.i_2?) {
        store = HashMap<String?, MutableList<e_2<*>>?>()
        state = delivery
        target = dispatcher
        extra = networkQueue
    }

    constructor(service: b.d_2?, callback: t.f_2?, componentName: ComponentName?) {
        store = Any()
        state = service
        target = callback
        extra = componentName
    }

    /**
     * Looks up the provider for policy owner.i in the registry owner.e and throws if there is
     * none; state becomes what that provider builds from helper.
     */
    constructor(owner: u4_2, helper: b2_2?) {
        extra = owner
        store = helper
        val registry = owner.e as tz.p0_2
        val policy = owner.i as String
        val provider = registry.b(policy)
        target = provider
        if (provider == null) {
            throw IllegalStateException(
                o3_2.k(
                    "Could not find policy '",
                    policy,
                    "'. Make sure its implementation is either registered to LoadBalancerRegistry or included in META-INF/services/io.grpc.LoadBalancerProvider from your jar files.",
                ),
            )
        }
        state = provider.b(helper)
    }

    constructor(options: q.j_2?) {
        store = p_2()
        state = p_2()
        extra = ReentrantLock()
    }

    constructor(group: d1_2, flags: BooleanArray?) {
        store = group
        state = flags
        val count = group.d
        target = BooleanArray(count)
        extra = BooleanArray(count)
    }

    constructor(group: a1_2, flags: BooleanArray?) {
        store = group
        state = flags
        val count = group.d
        target = BooleanArray(count)
        extra = BooleanArray(count)
    }

    constructor(owner: i2_2?) {
        extra = owner
        store = Any()
        state = HashSet<Any?>()
    }
}
