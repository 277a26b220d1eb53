package weather.cache

import app.weather.WeatherResult
import com.bumptech.glide.d_2

/**
 * Cache item to store WeatherResult with expiration time
 */
internal data class WeatherCacheItem(
    val value: WeatherResult,
    val expirationTimeMs: Long
) : d_2()
