package app.asyncresult

import app.storage2.WeatherRepository

class WeatherFetcher(private val weatherRepository: WeatherRepository) {
    /**
     * The cookie is passed straight through, null included.
     */
    suspend fun fetchWeather(cookie: String?) = weatherRepository.getWeather(cookie)
}
