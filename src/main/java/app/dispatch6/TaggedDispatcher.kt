/*
 * One class that takes on many unrelated roles, chosen by the integer kind that each constructor
 * fixes, while first and second hold that role's objects. Every method casts first and second to
 * the types its own role expects, so calling a method on an instance built for a different kind
 * throws at the cast. The roles include running an HTTP request with conditional cache headers and
 * timeout backoff, releasing reference-counted locks into a bounded pool, bitmap caching with
 * memory trimming, and load-job callbacks that ignore results from superseded loads. The
 * constructors are the only place kind is set, and most methods assume their own kind's layout.
 */
package app.dispatch6

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.view.WindowInsetsAnimation
import ads.timing.AdDelegate
import ads.timing.AdViewEvent
import ads.timing.ResponseTimeTracker
import app.adunit.AssetPathResolver
import app.bitmap.BitmapSizes
import app.checks.Checks
import app.client.ApiClient
import app.common.TaggedValue
import app.component.ComponentKey
import app.config2.InsetsBounds
import app.dispatch3.TaskRunnable
import app.engine.LoadJob
import app.entry.StateEntry
import app.events.EventDispatcher
import app.events.EventHandler
import app.fetch.LoadRequest
import app.database.queries.AppHelper
import app.scroll.DelegatingHolder
import app.http.QueryParams
import app.layout.Applier
import app.layout.AuthResultIntent
import app.layout.ConfigResponse
import app.layout.Placeable
import app.lifecycle.CacheTrimmer
import app.listeners.EventListener
import app.loader.UriLoader
import app.locks.LockEntry
import app.config.defaults.LogLevel
import app.lru.LruBitmapCache
import app.manifest.Manifest
import app.memory.CacheEntry
import app.memory.MemoryCacheKey
import app.memory.ResourceCache
import app.memory.ResourceEntry
import app.network.HttpRequest
import app.network.NetLog
import app.pool.ObjectPool
import app.query.QueryFlags
import app.request.RequestOptions
import app.search.SearchFieldController
import app.state.ComposerKt
import app.state.MutableState
import app.core3.ComponentHolder
import app.store.RequestStore
import ads.triggers.RequestState
import ads.triggers.TriggerRegistrationTask
import app.web.WebAssetConfig
import com.android.volley.AuthFailureError
import com.android.volley.ClientError
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.google.android.gms.internal.ads.b3_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean

class TaggedDispatcher : AdDelegate, Applier, CacheTrimmer, UriLoader, com.bumptech.glide.load.data.c_2, ResourceCache, EventHandler, OnCompleteListener<Any?> {
    // kind selects which role this instance plays; first and second hold that role's state
    @JvmField
    val kind: Int
    /**
     * The primary object for the role, for example the ApiClient for kind 2, the lazily created
     * cache File for kind 3, the lock map for kind 17 and the overflow target for kind 14.
     */
    @JvmField
    var first: Any? = null
    /**
     * The secondary object for the role, for example the RequestStore for kind 2, the Context for
     * kind 3, the LruBitmapCache for kind 14 and the ObjectPool for kind 17.
     */
    @JvmField
    var second: Any? = null

    /**
     * The caller chooses kind here, so it must match the layout that the methods for that kind
     * cast first and second to.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * first stays null, so a method that reads first can be used only after it has been assigned.
     */
    constructor(second: Any?, kind: Int) {
        this.kind = kind
        this.second = second
    }

    /**
     * marker is never read, and the constructor differs from the three-argument one only in
     * argument order.
     */
    constructor(second: Any?, first: Any?, marker: Boolean, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Kind 2 is the layout performRequest expects: first executes the request and second is passed
     * to readBytes while the body is read.
     */
    constructor(apiClient: ApiClient) {
        this.kind = 2
        val requestStore = RequestStore()
        this.first = apiClient
        this.second = requestStore
    }

    private fun clearState() {
    }

    @Throws(IOException::class)
    override
    /**
     * The wrapped loader in first produces the manifest, which is filtered by second only when
     * second is a non-empty list; a null or empty list returns the manifest unchanged.
     */
    fun load(uri: Uri, g: RequestOptions): Manifest {
        val m1 = (this.first as UriLoader).load(uri, g)
        val m2 = this.second as List<*>?
        return if (m2 != null && m2.isNotEmpty()) m1.filter(m2) as Manifest else m1
    }

    fun getVolleyCacheDir(): File {
        // Created on first use as the "volley" subdirectory of the Context's cache dir; later
        // calls return the same File.
        if (this.first as File? == null) {
            this.first = File((this.second as Context).cacheDir, "volley")
        }
        return this.first as File
    }

    fun getResult(): AuthResultIntent {
        // Reads the value held in the mutable state that the kind 13 constructor wrapped around
        // the initial result.
        return (this.second as MutableState<*>).value as AuthResultIntent
    }

    override
    fun apply(): Placeable {
        return (this.first as ConfigResponse).resolve(this.second)
    }

    override
    fun trimMemory(level: Int) {
        val cache = this.second as LruBitmapCache
        // At level 40 or above the cache is trimmed with a target of -1; from 10 through 19 the
        // target is half the current size, e.g. 800 becomes 400; any other level, including 20
        // through 39, leaves the cache untouched.
        if (level >= 40) {
            cache.trimToSize(-1)
            return
        }
        if (10 <= level && level < 20) {
            // Size is read under the cache's own lock so that the halved target comes from a
            // consistent value.
            val size = synchronized(cache.lock) { cache.size }
            cache.trimToSize(size / 2)
            return
        }
    }

    /**
     * Loops until the request either returns a result or throws; each retryable failure grows the
     * request's timeout and runs the request again.
     */
    fun performRequest(request: HttpRequest): com.google.firebase.messaging.n_2 {
        val url = request.url
        val elapsedRealtime = SystemClock.elapsedRealtime()
        while (true) {
            var httpResponse: RequestStore? = null
            var responseContents: ByteArray? = null
            val error: IOException = try {
                val entry = request.cacheEntry
                val headers: Map<String, String>
                // Conditional headers come from the cached entry: an etag becomes If-None-Match
                // and a positive last-modified time becomes If-Modified-Since in GMT; with no
                // entry, no extra headers are sent.
                if (entry == null) {
                    headers = Collections.emptyMap()
                } else {
                    val hashMap = HashMap<String, String>()
                    val etag = entry.b
                    if (etag != null) {
                        hashMap["If-None-Match"] = etag
                    }
                    val lastModified = entry.d
                    if (lastModified > 0L) {
                        val simpleDateFormat: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
                        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
                        hashMap["If-Modified-Since"] = simpleDateFormat.format(Date(lastModified))
                    }
                    headers = hashMap
                }
                httpResponse = (this.first as ApiClient).executeRequest(request, headers)
                val statusCode = httpResponse.statusCode
                val responseHeaders = Collections.unmodifiableList(httpResponse.headers)
                // A 304 returns straight away, built from the request and the response headers,
                // without reading any body.
                if (statusCode == 304) {
                    SystemClock.elapsedRealtime()
                    return QueryParams.fromNotModified(request, responseHeaders)
                }
                val content = httpResponse.content as InputStream?
                val bytes = if (content != null) {
                    // A missing body stream yields an empty array instead of null.
                    QueryParams.readBytes(content, httpResponse.contentLength, this.second as RequestStore)
                } else {
                    ByteArray(0)
                }
                responseContents = bytes
                val lifetime = SystemClock.elapsedRealtime() - elapsedRealtime
                // Logs when debug is on or when the call took over 3000 ms, so a 3200 ms response
                // is logged even with debug off.
                if (NetLog.debugEnabled || lifetime > 3000L) {
                    NetLog.debug(
                        "HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                        request,
                        lifetime,
                        if (responseContents != null) bytes.size else "null",
                        statusCode,
                        request.retryPolicy.retryCount
                    )
                }
                // A non-2xx status is thrown only after the body is stored, so the handler below
                // sees both a response and its contents and classifies the failure by status.
                if (statusCode < 200 || statusCode > 299) {
                    throw IOException()
                }
                SystemClock.elapsedRealtime()
                return com.google.firebase.messaging.n_2(bytes, false, responseHeaders)
            } catch (e: IOException) {
                // The exception becomes a value so that the code after the try can decide between
                // retrying and failing.
                e
            }

            val retryInfo: TaggedValue
            // Socket timeouts are retried under the "socket" prefix.
            if (error is SocketTimeoutException) {
                retryInfo = TaggedValue("socket", TimeoutError(), false, 25)
            } else {
                // A malformed URL, and below it a failure with no response at all, end the loop
                // without any retry.
                if (error is MalformedURLException) {
                    throw RuntimeException("Bad URL $url", error)
                }
                if (httpResponse == null) {
                    throw NoConnectionError(error)
                }
                val statusCode = httpResponse.statusCode
                NetLog.error("Unexpected response code %d for %s", statusCode, url)
                if (responseContents != null) {
                    val responseHeaders = Collections.unmodifiableList(httpResponse.headers)
                    SystemClock.elapsedRealtime()
                    if (responseHeaders != null) {
                        if (responseHeaders.isEmpty()) {
                            Collections.emptyMap<String, String>()
                        } else {
                            val headerMap = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
                            for (header in responseHeaders) {
                                headerMap[header.name] = header.value
                            }
                        }
                    }
                    if (responseHeaders != null) {
                        Collections.unmodifiableList(responseHeaders)
                    }
                    // With a body present, 401 and 403 are retried as auth failures; any other 4xx
                    // throws ClientError and everything else throws ServerError, neither of them
                    // retried.
                    if (statusCode != 401 && statusCode != 403) {
                        if (statusCode >= 400 && statusCode <= 499) {
                            throw ClientError(0)
                        }
                        throw ServerError(0)
                    }
                    retryInfo = TaggedValue("auth", AuthFailureError(0), false, 25)
                } else {
                    // A response whose body could not be read is retried as a network failure.
                    retryInfo = TaggedValue("network", NetworkError(), false, 25)
                }
            }

            val logPrefix = retryInfo.first as String
            val retryPolicy = request.retryPolicy
            val timeout = retryPolicy.currentTimeout
            try {
                val retryError = retryInfo.second as VolleyError
                val attempt = ++retryPolicy.retryCount
                // The timeout grows by its own multiple: 2500 ms with multiplier 1.0 becomes 5000,
                // then 10000.
                retryPolicy.currentTimeout = (timeout * retryPolicy.backoffMultiplier).toInt() + timeout
                // Once attempts exceed maxRetries, the error is thrown into the catch only to add
                // a give-up marker and rethrow it; with maxRetries 1 the first failure retries and
                // the second gives up.
                if (attempt > retryPolicy.maxRetries) {
                    throw retryError
                }
            } catch (e: VolleyError) {
                request.addMarker("$logPrefix-timeout-giveup [timeout=$timeout]")
                throw e
            }
            // After the marker the while loop repeats the request with the enlarged timeout.
            request.addMarker("$logPrefix-retry [timeout=$timeout]")
        }
    }

    /**
     * Each lock entry counts its interested threads; releasing decrements the count, and the entry
     * leaves the map only when the count reaches zero.
     */
    fun releaseLock(s: String) {
        val lockEntry = synchronized(this) {
            val entry = (this.first as HashMap<String, LockEntry>)[s]
            Checks.requireNonNull(entry, "Argument must not be null")
            val held = entry!!
            val count = held.interestedThreads
            // Releasing more times than the lock was taken is an error rather than a silent
            // negative count.
            if (count < 1) {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: $s, interestedThreads: ${held.interestedThreads}")
            }
            held.interestedThreads = count - 1
            if (held.interestedThreads == 0) {
                val removed = (this.first as HashMap<String, LockEntry>).remove(s)!!
                // The removed entry must be the same instance just decremented, otherwise the map
                // was changed for this key elsewhere.
                if (removed != held) {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: $held, but actually removed: $removed, safeKey: $s")
                }
                val pool = this.second as ObjectPool
                synchronized(pool.entries) {
                    // At most 10 spare entries are kept for reuse; extras are dropped.
                    if ((pool.entries as ArrayDeque<LockEntry>).size < 10) {
                        (pool.entries as ArrayDeque<LockEntry>).offer(removed)
                    }
                }
            }
            held
        }
        // The lock is unlocked only after the monitor on this is released.
        lockEntry.lock.unlock()
    }

    override
    fun cancel() {
        // Only kind 7 reacts, marking the state as cancelled and cancelling the future without
        // interrupting it; every other kind does nothing.
        when (kind) {
            7 -> {
                (this.first as RequestState).cancelled = true
                (this.second as ScheduledFuture<*>).cancel(false)
            }
        }
    }

    override
    /**
     * The failure is forwarded only if the job is still running this exact request, compared by
     * identity, so callbacks from a replaced load are dropped.
     */
    fun d(e: Exception) {
        val job = this.second as LoadJob
        val request = this.first as LoadRequest
        val current = job.currentLoad
        if (current != null && current === request) {
            val fetcher = request.fetcher
            job.callback.onFetcherFailed(job.originalKey, e, fetcher, fetcher.c())
        }
    }

    override
    fun getCachedEntry(key: MemoryCacheKey): CacheEntry? {
        val obj = (this.second as LruBitmapCache).get(key) as ResourceEntry?
        return if (obj != null) {
            CacheEntry(obj.bitmap, obj.extras)
        } else null
    }

    override
    fun notifyListeners(set: Set<Set<String?>?>?) {
        val dispatcher = this.second as EventDispatcher
        val string = this.first as String
        val listeners = dispatcher.listeners
        // Forwards only when first is "fiam", a listener is registered under it and the set is
        // non-null and non-empty.
        if (!string.isEmpty() && listeners.containsKey(string) && listeners.get(string) != null && string == "fiam" && set != null && !set.isEmpty()) {
            (listeners.get(string) as EventListener).onEvents(set)
        }
    }

    override
    fun cacheBitmap(key: MemoryCacheKey, bitmap: Bitmap, map: Map<*, *>) {
        val size = BitmapSizes.sizeOf(bitmap)
        val cache = this.second as LruBitmapCache
        val maxSize = synchronized(cache.lock) { cache.maxSize }
        // A bitmap that fits the cache's maximum is stored with its computed size; a larger one
        // removes any existing entry for the key and is passed with the same arguments to first's
        // s instead.
        if (size <= maxSize) {
            (this.second as LruBitmapCache).put(key, ResourceEntry(bitmap, map as Map<Any?, Any?>?, size))
            return
        }
        (this.second as LruBitmapCache).remove(key)
        (this.first as b3_2).s(key, bitmap, map as Map<Any?, Any?>?, size)
    }

    override
    fun canHandle(controller: SearchFieldController): Boolean {
        return true
    }

    override
    /**
     * Like d, this acts only for the job's current request; non-null data that the cache strategy
     * accepts for fetcher.c() is stored and the job is rescheduled with 2, otherwise the data goes
     * straight to onFetcherReady.
     */
    fun h(data: Any?) {
        val job = this.second as LoadJob
        val request = this.first as LoadRequest
        val current = job.currentLoad
        if (current != null && current === request) {
            val strategy = job.helper.cacheStrategy
            if (data != null && strategy.isCacheable(request.fetcher.c())) {
                job.dataToCache = data
                job.callback.reschedule(2)
                return
            }
            val fetcher = request.fetcher
            job.callback.onFetcherReady(request.sourceKey, data, fetcher, fetcher.c(), job.originalKey)
        }
    }

    /**
     * Kind 13 wraps the result in mutable state so that getResult reads its current value.
     */
    constructor(entry: StateEntry, result: AuthResultIntent) {
        this.kind = 13
        this.first = entry
        this.second = ComposerKt.mutableStateOf(result)
    }

    /**
     * Kind 18 keeps the request's URL flags for toString and wraps the config in a holder.
     */
    constructor(builder: TriggerRegistrationTask) {
        this.kind = 18
        this.first = builder.url as QueryFlags
        val container = builder.config as WebAssetConfig
        this.second = DelegatingHolder(container)
    }

    /**
     * Kind 16 stores the lower and upper insets, which toString prints.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        this.kind = 16
        this.first = InsetsBounds.lowerBound(bounds)
        this.second = InsetsBounds.upperBound(bounds)
    }

    /**
     * Kind 17 starts with an empty lock map and the pool that releaseLock refills.
     */
    constructor() {
        this.kind = 17
        this.first = HashMap<String, LockEntry>()
        this.second = ObjectPool(17)
    }

    /**
     * Kind 14 passes itself to the bitmap cache and keeps the overflow target that cacheBitmap
     * uses for bitmaps that are too large.
     */
    constructor(maxSize: Int, renderer: b3_2) {
        this.kind = 14
        this.first = renderer
        this.second = LruBitmapCache(maxSize, this)
    }

    /**
     * Kind 3 leaves first null until getVolleyCacheDir fills it.
     */
    constructor(context: Context) {
        this.kind = 3
        this.second = context
        this.first = null
    }

    override
    fun isReady(): Boolean {
        return true
    }

    /**
     * Kind 7 is the only layout that cancel acts on.
     */
    constructor(state: RequestState, future: ScheduledFuture<*>?) {
        this.kind = 7
        this.first = state
        com.bumptech.glide.c_2.F(future, "future")
        this.second = future
    }

    /**
     * Kind 6 starts the InView flag as false so that handleEvent forwards the first InView.
     */
    constructor(ad: AssetPathResolver) {
        this.kind = 6
        this.first = ad
        this.second = AtomicBoolean(false)
    }

    override
    /**
     * The key is removed from the pending map whatever the task's outcome.
     */
    fun onComplete(
        task: Task<Any?>
    ) {
        ((this.second as ComponentHolder).pending as MutableMap<Any?, Any?>).remove(this.first as ComponentKey)
    }

    override fun handleEvent(event: AdViewEvent, tracker: ResponseTimeTracker?) {
        val inViewSent = this.second as AtomicBoolean
        // InView is forwarded only once
        if (event == AdViewEvent.InView) {
            if (inViewSent.get()) {
                return
            }
            inViewSent.set(true)
        }
        LogLevel.logDebug("didReceiveEvent Start:$event")
        // Each forwarded event is handled on a new thread started through AppHelper, so this
        // method returns without waiting for it.
        AppHelper.startThread(
            TaskRunnable(
                this.first as AssetPathResolver,
                event,
                tracker,
                21
            )
        )
        LogLevel.logDebug("didReceiveEvent End:$event")
    }

    override
    /**
     * Only kinds 16 and 18 have their own text; any other kind uses the default object string.
     */
    fun toString(): String {
        return when (this.kind) {
            16 -> "Bounds{lower=${this.first} upper=${this.second}}"
            18 -> "Request{url=${this.first}}"
            else -> {
                super.toString()
            }
        }
    }

}
