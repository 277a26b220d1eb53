package util.cache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import l80.c_2

/**
 * Cache for a value that is loaded once.
 *
 * Pattern:
 * 1. Check cache (no locking)
 * 2. Load data only if cache is null
 * 3. Use mutex for thread-safe writing only
 *
 * Note: No TTL/expiration
 */
internal object ValueCache {

    /**
     * Cached value.
     */
    @Volatile
    private var cachedValue: c_2? = null

    /**
     * Mutex for thread-safe double-checked locking
     */
    private val mutex = Mutex()

    /**
     * Get cached value, or load it on the IO dispatcher.
     *
     * Cache Logic:
     * - If cachedValue exists, return it immediately (no TTL/expiration check)
     * - Only if no cache exists (null), load the value
     * - A null result is returned as is and not cached
     *
     * When cache is null, the value is loaded first, then the cache is checked
     * again (with lock) and the loaded value is stored only if it is still null.
     *
     * @return Cached or newly loaded value, or null if loading gave no value
     */
    suspend fun getOrLoad(): c_2? {
        // Step 1: Check cache (no locking)
        cachedValue?.let {
            // Fast path with no lock and no expiry check; @Volatile makes a value stored by
            // another thread visible here.
            return it
        }

        // Step 2: Cache is null, load it
        val value = withContext(Dispatchers.IO) { loadValue() } ?: return null

        // Step 3: Write (lock) - MUST be in try-finally
        mutex.lock(null)
        try {
            // Re-check after acquiring lock (double-checked locking)
            // If another thread cached it while we were loading, use that instead.
            cachedValue?.let {
                // Another caller stored its value while this one was loading; that value wins and
                // this load is dropped, so every caller gets one instance.
                return it
            }

            cachedValue = value
        } finally {
            // Also runs on the early return above, so the mutex is never left held.
            mutex.unlock(null)
        }

        return value
    }
}
