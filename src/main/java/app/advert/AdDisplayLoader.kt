package app.advert

import display.keys.AdvertisementCacheKey
import android.view.View
import c70.m
import ads.cache.AdViewCache
import com.ixvano.android.dmenunews.domain.advertisement.usecase.LoadOngoingAdvertisementException
import kotlin.coroutines.CoroutineContext
import x60.d
import x60.e
import x60.e0_2
import x60.z_2

class AdDisplayLoader(private val repository: AdViewCache) : z_2 {
    /**
     * Holds at most one pending request per cache key, and it is shared by every caller for that
     * key.
     */
    private val requestsInFlight = mutableMapOf<AdvertisementCacheKey, e0_2<Result<Pair<*, View>>>>()

    private val job = d()

    suspend fun loadAd(
        cacheKey: AdvertisementCacheKey,
        newView: suspend (AdvertisementCacheKey) -> Result<Pair<*, View>>,
        suspendCache: Boolean,
        prepareNewView: Boolean,
        error: () -> View,
    ): Result<View> {
        val cachedView = repository.popCachedView(cacheKey)
        // A view tagged "dummy" never counts as a hit. With prepareNewView, a fresh load runs and
        // the cached view is kept only as a fallback.
        if (cachedView != null && cachedView.tag != "dummy" && prepareNewView.not()) {
            q80.a_2.g()
            return Result.success(cachedView)
        }
        // With suspendCache, the call fails at once instead of waiting for a load already in
        // flight.
        if (suspendCache && requestsInFlight.containsKey(cacheKey)) {
            q80.a_2.g()
            return Result.failure(LoadOngoingAdvertisementException())
        }
        val deferredAds = requestsInFlight.getOrPut(cacheKey) {
            e { newView(cacheKey) }
        }
        val requestAds = try {
            deferredAds.Y()
        } finally {
            // Removes the entry only if it still maps to this deferred, so a newer request for the
            // same key is kept.
            requestsInFlight.remove(cacheKey, deferredAds)
        }.onSuccess {
            q80.a_2.g()
        }

        requestAds.exceptionOrNull()?.let {
            q80.a_2.j(it)
            ck.d_2.a().b("requestAds failed displayId: ${cacheKey.displayId} adsId: ${cacheKey.prId}")
            ck.d_2.a().d(it)
            val errorView = error.invoke()
            // With prepareNewView, a failed load falls back to the previous cached view and caches
            // nothing.
            if (prepareNewView && cachedView != null) {
                return Result.success(cachedView)
            }
            // Failures reach the caller as success with the error view, which is also cached under
            // this key.
            repository.cacheView(cacheKey, null, errorView)
            return Result.success(errorView)
        }

        // Only the View half of the pair is returned.
        return requestAds.map { it.second }
    }

    override fun w(): CoroutineContext = m.a + job
}
