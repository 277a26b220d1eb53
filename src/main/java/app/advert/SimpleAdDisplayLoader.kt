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

/**
 * Like AdDisplayLoader, but newView yields the View directly and prepareNewView is not read.
 */
class SimpleAdDisplayLoader(private val repository: AdViewCache) : z_2 {
    private val requestsInFlight = mutableMapOf<AdvertisementCacheKey, e0_2<Result<View>>>()

    private val job = d()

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
            q80.a_2.g()
            return Result.success(cachedView)
        }
        // With suspendCache, the call fails at once instead of waiting for a load already in
        // flight.
        if (suspendCache && requestsInFlight.containsKey(cacheKey)) {
            q80.a_2.g()
            return Result.failure(LoadOngoingAdvertisementException())
        }
        // Callers without suspendCache join the existing deferred rather than starting a second
        // load.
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
            // The error view is cached under this key and returned as success, so failures never
            // come back as Result.failure.
            repository.cacheView(cacheKey, null, errorView)
            return Result.success(errorView)
        }

        return requestAds
    }

    override fun w(): CoroutineContext = m.a + job
}
