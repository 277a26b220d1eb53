/*
 * Returns an ad view for a cache key. A view from AdViewCache that is not tagged "dummy" is
 * returned at once; otherwise the newView request runs in this class's Main-dispatcher scope.
 * Concurrent calls for one key share the Deferred held in requestsInFlight, and a failed request
 * is turned into the error view.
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

class SimpleAdDisplayLoader(private val repository: AdViewCache) : CoroutineScope {
    private val requestsInFlight = mutableMapOf<AdvertisementCacheKey, Deferred<Result<View>>>()

    /**
     * SupervisorJob keeps one failed async request from cancelling this scope or the other pending
     * requests.
     */
    private val job = SupervisorJob()

    /**
     * 广告展示
     * @param cacheKey 广告类型key与广告id
     * @param newView 没有缓存时用于请求广告的处理
     * @param suspendCache true时如有进行中的请求则立即返回错误，false时等待进行中的请求
     * @param error 错误处理时显示对象
     */
    suspend fun loadAd(
        cacheKey: AdvertisementCacheKey,
        newView: suspend (AdvertisementCacheKey) -> Result<View>,
        suspendCache: Boolean,
        prepareNewView: Boolean,
        error: () -> View
    ): Result<View> {
        // 读取广告缓存中拥有的View
        val cachedView = repository.popCachedView(cacheKey)
        // 找到View 就显示这个
        if (cachedView != null && cachedView.tag != "dummy") {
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
            // The two-argument remove drops the entry only if it still maps to this Deferred, and
            // it runs even when await throws, so a finished request does not keep blocking its
            // key.
            requestsInFlight.remove(cacheKey, deferredAds)
        }.onSuccess {
            LogHolder.get().debug()
        }

        requestAds.exceptionOrNull()?.let {
            LogHolder.get().error(it)
            FirebaseCrashlytics.getInstance().log("requestAds failed displayId: ${cacheKey.displayId} adsId: ${cacheKey.prId}")
            FirebaseCrashlytics.getInstance().recordException(it)
            val errorView = error.invoke()
            // The error view is stored through cacheView and returned as a success, so callers do
            // not see the request's failure.
            repository.cacheView(cacheKey, null, errorView)
            return Result.success(errorView)
        }

        return requestAds
    }

    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job
}
