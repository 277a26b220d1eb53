/*
 * Caches timeline pages in memory per category and pickup ID list, and stamps each page with its
 * save time. All reads and writes go through one Mutex. Callers pass maxAge in milliseconds, and
 * freshness is decided on each read.
 */
package app.state4

import app.tabs2.CategoryId
import ads.source.types.Timeline
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TimelineCache {
    private val cache: HashMap<TimelineCacheKey, HashMap<Int, app.timeline.TimelineCache>> = HashMap()
    private val mutex = Mutex()

    suspend fun hasValidCache(
        key: TimelineCacheKey,
        page: Int,
        maxAge: Long
    ): Boolean {
        mutex.withLock {
            val cacheEntry = cache[key]?.get(page)
            // A page is valid when it was saved at most maxAge ms ago: saved 1000 ms ago with
            // maxAge 1000 passes, and saved 1001 ms ago fails.
            return cacheEntry != null && System.currentTimeMillis() - cacheEntry.saveTime <= maxAge
        }
    }

    suspend fun getCachedEntry(
        key: TimelineCacheKey,
        page: Int,
        maxAge: Long,
    ): app.timeline.TimelineCache? {
        mutex.withLock {
            val cacheEntry = cache[key]?.get(page)

            return if (cacheEntry != null && System.currentTimeMillis() - cacheEntry.saveTime <= maxAge)
                cacheEntry
            else
                null
        }
    }

    /**
     * A copy of the cached pages by key, read under the lock.
     */
    suspend fun getCache(): Map<TimelineCacheKey, Map<Int, app.timeline.TimelineCache>> =
        mutex.withLock { cache.mapValues { HashMap(it.value) } }

    /**
     * Drops every key of the category, whatever its pickup IDs.
     */
    suspend fun removeCategory(categoryId: CategoryId) {
        mutex.withLock {
            val toRemove = cache.keys.filter { it.categoryId == categoryId }

            toRemove.forEach { key ->
                cache.remove(key)
            }
        }
    }

    suspend fun putCache(
        key: TimelineCacheKey,
        timeline: Timeline,
    ) {
        mutex.withLock {
            // Saving page 1 starts a fresh page map for the key and discards any later pages.
            // Other pages are added to the existing map, which is created if absent.
            val hashMap = if (timeline.page == 1) {
                HashMap<Int, app.timeline.TimelineCache>().also { cache[key] = it }
            } else {
                cache.getOrPut(key) { HashMap() }
            }

            hashMap[timeline.page] = app.timeline.TimelineCache(
                saveTime = System.currentTimeMillis(),
                items = timeline.items
            )
        }
    }

}
