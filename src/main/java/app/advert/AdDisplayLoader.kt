/*
 * Returns an ad view for a cache key, preferring the view from AdViewCache and otherwise running
 * the supplied request in this class's own Main-dispatcher scope. Callers for the same key share
 * one Deferred through requestsInFlight until it is awaited. Failures are logged to Crashlytics
 * and answered with the error view, which is then cached.
 */
package app.advert

import display.keys.AdvertisementCacheKey
import android.view.View
import ads.cache.AdViewCache
import com.ixvano.android.dmenunews.domain.advertisement.usecase.LoadOngoingAdvertisementException
import kotlin.coroutines.CoroutineContext
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import logging.LogHolder

class AdDisplayLoader(private val repository: AdViewCache) : CoroutineScope {
    private val requestsInFlight = mutableMapOf<AdvertisementCacheKey, Deferred<Result<Pair<*, View>>>>()

    private val job = SupervisorJob()

    suspend fun loadAd(
        cacheKey: AdvertisementCacheKey,
        newView: suspend (AdvertisementCacheKey) -> Result<Pair<*, View>>,
        suspendCache: Boolean,
        prepareNewView: Boolean,
        error: () -> View,
    ): Result<View> {
        val cachedView = repository.popCachedView(cacheKey)
        // With prepareNewView true, the cached view is not returned here; it is kept as a fallback
        // in case the new request fails.
        if (cachedView != null && cachedView.tag != "dummy" && prepareNewView.not()) {
            LogHolder.get().debug()
            return Result.success(cachedView)
        }
        if (suspendCache && requestsInFlight.containsKey(cacheKey)) {
            LogHolder.get().debug()
            return Result.failure(LoadOngoingAdvertisementException())
        }
        val deferredAds = requestsInFlight.getOrPut(cacheKey) {
            async { newView(cacheKey) }
        }
        val requestAds = try {
            deferredAds.await()
        } finally {
            // The two-argument remove drops the entry only if it still holds this Deferred, and it
            // runs even when await throws.
            requestsInFlight.remove(cacheKey, deferredAds)
        }.onSuccess {
            LogHolder.get().debug()
        }

        requestAds.exceptionOrNull()?.let {
            LogHolder.get().error(it)
            FirebaseCrashlytics.getInstance().log("requestAds failed displayId: ${cacheKey.displayId} adsId: ${cacheKey.prId}")
            FirebaseCrashlytics.getInstance().recordException(it)
            val errorView = error.invoke()
            // When refreshing, a failure returns the earlier cached view and caches nothing.
            if (prepareNewView && cachedView != null) {
                return Result.success(cachedView)
            }
            repository.cacheView(cacheKey, null, errorView)
            return Result.success(errorView)
        }

        // Only the View half of the pair is returned.
        return requestAds.map { it.second }
    }

    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job
}
