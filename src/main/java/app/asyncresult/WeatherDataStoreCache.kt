/*
 * Exposes the manually set weather city code as a Flow from the preferences data store,
 * re-emitting on each store change; a missing prefecture or city key falls back to that setting's
 * default value.
 */
package app.asyncresult

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow
import app.settings.WeatherPrefectureCode
import app.settings.WeatherDetailCityCode
import app.storage2.PreferenceFlowProvider

class WeatherDataStoreCache(private val weatherDataStoreRepository: PreferenceFlowProvider) {
    /** The manually set city code, prefecture and city joined: "13" and "101" give "13101". */
    operator fun invoke(): Flow<String> = weatherDataStoreRepository.dataStore.data.map {
        (it[WeatherPrefectureCode.instance.key] ?: WeatherPrefectureCode.instance.defaultValue) + (it[WeatherDetailCityCode.instance.key] ?: WeatherDetailCityCode.instance.defaultValue)
    }
}
