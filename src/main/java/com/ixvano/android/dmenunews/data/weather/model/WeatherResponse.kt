/*
 * Describes a weather JSON payload for kotlinx.serialization: a list of cities, each with today
 * and tomorrow summaries and timed detail readings; SerialName maps JSON keys to Kotlin names, and
 * every value stays a string.
 */
package com.ixvano.android.dmenunews.data.weather.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class WeatherResponse(
    @SerialName("weather_list")
    val weatherList: List<Weather>
) {
    /**
     * Only comment accepts a JSON null.
     */
    @Serializable
    data class Weather(
        @SerialName("c_code")
        val cityCode: String,

        val comment: String?,
        val detail: List<Detail>,

        @SerialName("name")
        val cityName: String,

        val today: Day,
        val tomorrow: Day
    )

    /**
     * Summary for one day.
     */
    @Serializable
    data class Day(
        val date: String,
        val pop: String,
        @SerialName("temp_high")
        val tempHigh: String,
        @SerialName("temp_low")
        val tempLow: String,
        @SerialName("w_code")
        val weatherCode: String
    )

    /**
     * A single timed reading.
     */
    @Serializable
    data class Detail(
        val temp: String,
        val time: String,
        @SerialName("w_code")
        val weatherCode: String
    )
}
