package app.storage2

import app.database.SdkDatabaseHolder
import app.settings.WeatherDetailCityCode
import app.settings.WeatherDetailCityCodeAutoSync
import app.settings.WeatherPrefectureCode
import app.settings.WeatherPrefectureCodeAutoSync
import app.settings.WeatherUpdateDatetime
import app.settings.WeatherUpdateDatetimeAutoSync
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import preferences.SettingKey

/**
 * DataStore の複数の設定値 Flow を結合して提供するクラス。
 */
class PreferenceFlowProvider(dataStoreProvider: SdkDatabaseHolder) {
    val dataStore = dataStoreProvider.database

    /**
     * The city code in force, read again whenever any of the four flows changes: the auto-synced
     * code while its update datetime is the newer, the web one otherwise. A blank auto-synced code
     * gives the default prefecture and city codes joined.
     */
    fun combinedPreferences(): Flow<String> = combine(
        read(WeatherUpdateDatetime.instance),
        read(WeatherUpdateDatetimeAutoSync.instance),
        cityCode(WeatherPrefectureCode.instance, WeatherDetailCityCode.instance),
        cityCode(WeatherPrefectureCodeAutoSync.instance, WeatherDetailCityCodeAutoSync.instance),
    ) { updateDatetime, updateDatetimeAutoSync, cityCode, cityCodeAutoSync ->
        if (updateDatetimeAutoSync > updateDatetime) {
            if (cityCodeAutoSync.isBlank()) {
                "" + WeatherPrefectureCode.instance.defaultValue + WeatherDetailCityCode.instance.defaultValue
            } else {
                cityCodeAutoSync
            }
        } else {
            cityCode
        }
    }

    /** The stored value of [setting], or its default while none is stored. */
    private fun read(setting: SettingKey<String>): Flow<String> =
        dataStore.data.map { it[setting.key] ?: setting.defaultValue }

    /** Prefecture and city code joined: "13" and "101" give "13101". */
    private fun cityCode(prefecture: SettingKey<String>, city: SettingKey<String>): Flow<String> =
        dataStore.data.map {
            (it[prefecture.key] ?: prefecture.defaultValue) + (it[city.key] ?: city.defaultValue)
        }
}
