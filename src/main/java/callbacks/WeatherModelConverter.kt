package callbacks

import app.weather.Day
import app.weather.Detail
import app.weather.WeatherResult
import com.ixvano.android.dmenunews.data.weather.model.WeatherResponse

/** Turns a prefecture's weather file into the weather of one city (NoOpSink takes the body as is). */
interface WeatherModelConverter {
    /** The entry of [cityCode] in [response], or null when the file has none. */
    fun convertToWeatherResult(response: WeatherResponse, cityCode: String): WeatherResult? {
        val weather = response.weatherList.firstOrNull { it.cityCode == cityCode } ?: return null
        return WeatherResult(
            weather.cityCode, weather.cityName, weather.comment.orEmpty(),
            weather.detail.map { Detail(it.temp, it.time, it.weatherCode) },
            Day(weather.today.date, weather.today.pop, weather.today.tempHigh, weather.today.tempLow, weather.today.weatherCode),
            Day(weather.tomorrow.date, weather.tomorrow.pop, weather.tomorrow.tempHigh, weather.tomorrow.tempLow, weather.tomorrow.weatherCode),
        )
    }
}
