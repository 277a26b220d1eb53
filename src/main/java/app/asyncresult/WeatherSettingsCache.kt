package app.asyncresult

import app.storage2.WeatherCookieManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class WeatherSettingsCache(private val weatherSettingRepository: WeatherCookieManager) {
    /** Whether the weather area in force holds a city code. */
    operator fun invoke(): Flow<Boolean> =
        weatherSettingRepository.dataStoreRepository.combinedPreferences().map { it.isNotBlank() }
}
