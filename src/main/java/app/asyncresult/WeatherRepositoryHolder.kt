/*
 * Wraps a weather repository privately but exposes no members.
 */
package app.asyncresult

import app.storage2.WeatherRepository

class WeatherRepositoryHolder(private val weatherRepository: WeatherRepository)
