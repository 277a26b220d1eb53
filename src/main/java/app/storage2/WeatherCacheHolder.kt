/*
 * Wraps a single RemoteConfigCache, exposed as the public property weatherCacheDataSource.
 */
package app.storage2

import remoteconfig.RemoteConfigCache

class WeatherCacheHolder(
    val weatherCacheDataSource: RemoteConfigCache,
)
