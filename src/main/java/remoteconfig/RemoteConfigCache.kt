/*
 * Caches weather results in memory by city code, each expiring after the reload interval the
 * config repository gives at store time; one mutex serialises clear, read and store.
 */
package remoteconfig

import app.weather.WeatherResult
import config.RemoteConfigRepository
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import weather.cache.WeatherCacheItem
import java.util.HashMap

class RemoteConfigCache(private val remoteConfigRepository: RemoteConfigRepository) {
    private val mutex = Mutex()
    private val cache = HashMap<String, WeatherCacheItem>()

    suspend fun clear() = mutex.withLock {
        cache.clear()
    }

    // Returns the cached value only while it has not expired yet.
    suspend fun getCached(cityCode: String): WeatherResult? {
        mutex.withLock {
            val weatherCacheItem = cache[cityCode]
            return when {
                weatherCacheItem == null -> null
                // Expired entries are not removed here; they stay until store overwrites that city
                // or clear runs.
                System.currentTimeMillis() < weatherCacheItem.expirationTimeMs -> weatherCacheItem.value
                else -> null
            }
        }
    }

    suspend fun store(weatherResult: WeatherResult) = mutex.withLock {
        // A second store for the same city replaces the entry and restarts its expiry.
        cache[weatherResult.cityCode] = WeatherCacheItem(weatherResult, System.currentTimeMillis() + remoteConfigRepository.getReloadIntervalMillis())
    }
}
