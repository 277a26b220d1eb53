/*
 * Fetches top weather data as a static JSON file chosen by prefecture code; for example, code 13
 * requests top_weather_city2_13.json relative to the Retrofit base URL.
 */
package weather.api

import com.ixvano.android.dmenunews.data.weather.model.WeatherResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface WeatherApi {

    @GET("dmenu/weather/data/top_weather_city2_{prefectureCode}.json")
    @Headers("Content-type: application/json")
    suspend fun fetchTopWeather(
        @Path("prefectureCode") prefectureCode: String
    ): WeatherResponse
}
