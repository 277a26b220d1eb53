package app.asyncresult

import app.settings.WeatherUpdateDatetime
import app.settings.WeatherUpdateDatetimeAutoSync
import app.storage2.WeatherCookieManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class WeatherSettingsStore(private val weatherSettingRepository: WeatherCookieManager) {
    /** Whether a weather area was ever saved, in the app or synced from the web. */
    operator fun invoke(): Flow<Boolean> = weatherSettingRepository.dataStoreRepository.dataStore.data.map {
        !it[WeatherUpdateDatetime.instance.key].isNullOrBlank() || !it[WeatherUpdateDatetimeAutoSync.instance.key].isNullOrBlank()
    }
}
