/*
 * Holds one day's weather values, all as strings, for today and tomorrow.
 */
package app.weather

data class Day(val date: String, val pop: String, val tempHigh: String, val tempLow: String, val weatherCode: String)
