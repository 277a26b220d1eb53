/*
 * Keeps FortuneResult values keyed by their code, each expiring one reload interval after it was
 * stored, and a Mutex serialises every read, write and clear of the shared HashMap.
 */
package config.cache

import app.cache.FortuneCacheItem
import config.RemoteConfigRepository
import fortune.FortuneResult
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Caches results by code until the remote config reload interval has elapsed.
 */
class RemoteConfigCache(
  private val remoteConfigRepository: RemoteConfigRepository,
) {
  private val mutex = Mutex()
  private val cache = HashMap<String, FortuneCacheItem>()

  suspend fun getCachedValue(key: String): FortuneResult? = mutex.withLock {
    // Expired entries return null but stay in the map until overwritten or cleared.
    cache[key]?.takeIf { System.currentTimeMillis() < it.expirationTimeMs }?.value
  }

  suspend fun putCache(result: FortuneResult): Unit = mutex.withLock {
    cache[result.code] = FortuneCacheItem(
      value = result,
      expirationTimeMs = System.currentTimeMillis() + remoteConfigRepository.getReloadIntervalMillis(),
    )
  }

  suspend fun clearCache(): Unit = mutex.withLock { cache.clear() }
}
