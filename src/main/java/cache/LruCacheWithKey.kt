package cache

import android.util.LruCache

/**
 * A cache of at most maxSize entries that drops the least recently used one first.
 */
class LruCacheWithKey<K : Any, V : Any>(maxSize: Int) : LruCache<K, V>(maxSize)
