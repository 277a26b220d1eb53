/*
 * Serves weather for a code, using a cached result when its cityCode matches, otherwise fetching
 * by the prefecture taken from saved preferences, converting, and caching. getWeather wraps this
 * so callers get a Result instead of an exception.
 */
package app.storage2

import app.weather.WeatherResult
import callbacks.WeatherModelConverter
import kotlinx.coroutines.flow.firstOrNull
import remoteconfig.RemoteConfigCache
import weather.api.WeatherApi

class WeatherRepository(
    private val apiService: WeatherApi,
    private val cacheDataSource: RemoteConfigCache,
    private val dataStoreRepository: PreferenceFlowProvider,
    private val modelConverter: WeatherModelConverter
) {

    /**
     * Any exception from the cache, preferences, API or converter becomes Result.failure.
     */
    suspend fun getWeather(prefecture: String): Result<WeatherResult> {
        return try {
            val weather = fetchAndCacheWeather(prefecture)
            Result.success(weather)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    suspend fun fetchAndCacheWeather(prefectureCode: String): WeatherResult {
        val cachedWeather = cacheDataSource.getCached(prefectureCode)

        // A null cache entry or one for another code falls through to a network fetch.
        if (cachedWeather?.cityCode == prefectureCode) {
            return cachedWeather
        }

        // An empty flow leaves region as "", so the fetch is made with an empty code.
        val prefs = dataStoreRepository.combinedPreferences().firstOrNull()
        val region = prefs ?: ""

        // The weather file is the prefecture's: the first two digits of the city code.
        val weatherResponse = apiService.fetchTopWeather(region.take(2))

        // A null conversion throws, so nothing is cached and getWeather returns a failure.
        val weather = modelConverter.convertToWeatherResult(weatherResponse, prefectureCode)
            ?: throw UnsupportedOperationException("Conversion failed or invalid cityCode")

        cacheDataSource.store(weather)

        return weather
    }
}
