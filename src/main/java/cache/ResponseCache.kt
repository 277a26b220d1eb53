package cache

import android.util.LruCache

/**
 * The ad SDK's cache of delivered responses, keyed by request; the least recently used entry goes
 * first once maxSize entries are held.
 */
class ResponseCache(maxSize: Int) : LruCache<String, Any>(maxSize)
