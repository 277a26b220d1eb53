package app.asyncresult

import app.storage2.WeatherCookieManager

class WeatherSettingsHolder(private val weatherSettingRepository: WeatherCookieManager) {
    /** Copies the weather city the web settings page left in its cookies into the app's store. */
    suspend fun copyWeatherSetting() = weatherSettingRepository.syncCookiesToStore()
}
