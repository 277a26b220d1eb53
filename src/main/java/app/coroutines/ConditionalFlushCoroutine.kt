/*
 * Flushes the given cache with argument 0 only when enabled is true; both functions here behave
 * the same way.
 */
package app.coroutines

import render.adapters.ContentPadding

suspend fun flushCacheIfEnabled(cache: ContentPadding, enabled: Boolean) {
    if (enabled) {
        cache.flushCache(0)
    }
}

// 別の名前で同じ機能のもう一つの関数
suspend fun flushCacheIfEnabledAgain(cache: ContentPadding, enabled: Boolean) {
    if (enabled) {
        cache.flushCache(0)
    }
}
