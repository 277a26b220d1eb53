/*
 * Pairs a cached fortune result with the time it expires, in milliseconds.
 */
package app.cache

import fortune.FortuneResult

data class FortuneCacheItem(
    val value: FortuneResult,
    val expirationTimeMs: Long,
)
