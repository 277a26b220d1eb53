/*
 * One city's weather. weatherItem is derived from today at construction and, being declared in the
 * body, is left out of equals.
 */
package app.weather

data class WeatherResult(val cityCode: String, val cityName: String, val comment: String, val detail: List<Detail>, val today: Day, val tomorrow: Day) {

    val weatherItem: WeatherItem =  WeatherItem(cityCode, cityName, today.weatherCode, today.tempHigh, today.tempLow)
}
