/*
 * Holds one timed weather reading, with temperature and code as strings.
 */
package app.weather

data class Detail(val temp: String, val time: String, val weatherCode: String)
