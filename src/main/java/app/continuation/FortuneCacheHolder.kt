/*
 * Wraps a single RemoteConfigCache so it can be passed around.
 */
package app.continuation

import config.cache.RemoteConfigCache

class FortuneCacheHolder(
    val fortuneCacheDataSource: RemoteConfigCache
)
