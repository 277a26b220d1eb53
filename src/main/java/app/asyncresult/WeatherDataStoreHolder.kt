/*
 * Emits the auto-synced weather city code from the preferences data store on each change, reading
 * the auto-sync prefecture and city keys; either missing key falls back to that setting's default
 * value.
 */
package app.asyncresult

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow
import app.settings.WeatherPrefectureCodeAutoSync
import app.settings.WeatherDetailCityCodeAutoSync
import app.storage2.PreferenceFlowProvider

class WeatherDataStoreHolder(private val weatherDataStoreRepository: PreferenceFlowProvider) {
    /** The auto-synced city code, prefecture and city joined: "13" and "101" give "13101". */
    operator fun invoke(): Flow<String> = weatherDataStoreRepository.dataStore.data.map {
        (it[WeatherPrefectureCodeAutoSync.instance.key] ?: WeatherPrefectureCodeAutoSync.instance.defaultValue) + (it[WeatherDetailCityCodeAutoSync.instance.key] ?: WeatherDetailCityCodeAutoSync.instance.defaultValue)
    }
}
