/*
 * Summary of a city's weather that WeatherResult builds from today's code and temperatures.
 */
package app.weather

data class WeatherItem(
    val cityCode: String,
    val cityName: String,
    val weatherCode: String,
    val tempHigh: String,
    val tempLow: String
)
