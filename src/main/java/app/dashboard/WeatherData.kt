/*
 * Holds a weather result and a link string as one data-class value.
 */
package app.dashboard

import app.weather.WeatherResult

data class WeatherData(
    val result: WeatherResult,
    val link: String,
)
