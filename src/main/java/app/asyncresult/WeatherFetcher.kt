package app.asyncresult

import app.storage2.WeatherRepository

class WeatherFetcher(private val weatherRepository: WeatherRepository) {
    /**
     * The city code is passed straight through.
     */
    suspend fun fetchWeather(cookie: String) = weatherRepository.getWeather(cookie)
}
