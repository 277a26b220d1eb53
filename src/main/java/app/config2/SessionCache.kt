/*
 * Holds session values in a string-keyed map guarded by a coroutine Mutex, so clearing and reading
 * never overlap; cbl returns the entry stored under "transferResult" as a CachedTransferResult, or
 * null when there is none.
 */
package app.config2

import ru.RemoteConfigRepository
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import textinfo.CachedTransferResult

class SessionCache(remoteConfigRepository: RemoteConfigRepository) {

    private val mutex = Mutex()
    private val cache = HashMap<String, Any>()

    suspend fun clearCache() {
        mutex.withLock {
            cache.clear()
        }
    }

    suspend fun cbl(): Any? {
        mutex.withLock {
            cache["transferResult"]?.let {
                // Throws ClassCastException if the stored value is not a CachedTransferResult.
                return it as CachedTransferResult

            }
            return null
        }
    }
}
