package weather.cache

import app.weather.WeatherResult

/**
 * Cache item to store WeatherResult with expiration time
 */
internal data class WeatherCacheItem(
    val value: WeatherResult,
    val expirationTimeMs: Long
)
