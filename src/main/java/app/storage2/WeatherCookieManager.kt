/*
 * Keeps a city code in step between web cookies and DataStore preferences, in both directions.
 * syncCookiesToStore reads the smt_city_code and smt_city_time cookies. When the code differs from
 * the saved value, it splits the code through updateCityCode and stores the time. saveCityCookies
 * goes the other way: it writes both cookies, stores the split code under the auto-sync keys
 * through storeCityData, then reports to analytics. Each edit call is its own DataStore
 * transaction, so paired keys are written one after another, not together.
 */
package app.storage2

import analytics.event.EventAutoSync
import app.analytics2.AnalyticsService
import androidx.datastore.preferences.core.edit
import app.cookies.CookieManagerHolder
import app.screen.Weather
import app.settings3.ServiceSetting
import app.settings.WeatherDetailCityCode
import app.settings.WeatherDetailCityCodeAutoSync
import app.settings.WeatherPrefectureCode
import app.settings.WeatherPrefectureCodeAutoSync
import app.settings.WeatherUpdateDatetime
import app.settings.WeatherUpdateDatetimeAutoSync
import kotlinx.coroutines.flow.first
import logging.LogHolder

class WeatherCookieManager(
    private val cookieManagerHolder: CookieManagerHolder,
    val dataStoreRepository: PreferenceFlowProvider,
    private val analyticsService: AnalyticsService
) {

    suspend fun syncCookiesToStore() {
        LogHolder.log()

        var foundCityCode: String? = null
        var foundCityTime: String? = null

        // Get the list of all cookies.
        cookieManagerHolder.getCookieManager().getCookie("https://weather.example")
            ?.split(";")
            ?.forEach {
                // For "smt_city_code=13101" the name is "smt_city_code" and the value is "13101";
                // a pair with no '=' yields the whole text as both name and value, so it never
                // matches.
                val name = it.substringBefore('=').trim()
                val value = it.substringAfter('=').trim()

                // If a name appears twice, the later value wins.
                if (name == "smt_city_code") foundCityCode = value

                if (name == "smt_city_time") {
                    LogHolder.log()
                    foundCityTime = value
                }
            }
        cookieManagerHolder.getCookieManager().flush()
        LogHolder.log()

        // Nothing is stored unless both cookies were found.
        if (foundCityCode != null && foundCityTime != null) {
            // 1. SKIP CHECK IF ALREADY STORED
            if (!isCityCodeStored(foundCityCode!!)) {

                // 2. UPDATE LOCAL CITY CODE
                updateCityCode(foundCityCode)

                // 3. STORE CITY TIME
                dataStoreRepository.dataStore.edit {
                    // The !! is needed because a var captured and changed in the lambda cannot be
                    // smart-cast.
                    it[WeatherUpdateDatetime.instance.key] = foundCityTime!!
                }

            }
        }

    }

    /**
     * Compares only the first five characters, so "13101xyz" matches a saved "13101"; a code
     * shorter than five counts as stored only when the saved value is empty.
     */
    suspend fun isCityCodeStored(cityCode: String): Boolean {
        val savedCityCode = dataStoreRepository.combinedPreferences().first()
        LogHolder.log()

        // Handle edge case: Short input code
        if (cityCode.length < 5) return savedCityCode.isEmpty()

        val numericPart = cityCode.substring(0, 5)

        return numericPart == savedCityCode
    }

    suspend fun updateCityCode(cityCode: String?) {
        // A null or short code clears both keys and reports nothing to analytics.
        if (cityCode == null || cityCode.length < 5) {

            dataStoreRepository.dataStore.edit {
                it.remove(WeatherPrefectureCode.instance.key)
            }
            dataStoreRepository.dataStore.edit {
                it.remove(WeatherDetailCityCode.instance.key)
            }
            LogHolder.log()
            return
        }

        // "13101" becomes prefix "13" and suffix "101"; any characters after the fifth are dropped
        // here and in the report.
        val prefix = cityCode.substring(0, 2)
        val suffix = cityCode.substring(2, 5)

        dataStoreRepository.dataStore.edit {
            it[WeatherPrefectureCode.instance.key] = prefix
        }
        dataStoreRepository.dataStore.edit {
            it[WeatherDetailCityCode.instance.key] = suffix
        }

        analyticsService.report(ServiceSetting(cityCode.take(5), 4))
    }

    /**
     * Cookies use max-age 3000000 seconds, about 34.7 days, and are written before the preferences
     * so both reflect the same code.
     */
    suspend fun saveCityCookies(cityCode: String, updateTime: String) {
        cookieManagerHolder.getCookieManager().setCookie(
            "https://weather.example",
            "smt_city_code=$cityCode; domain=.weather.example; path=/; max-age=3000000"
        )
        cookieManagerHolder.getCookieManager().setCookie(
            "https://weather.example",
            "smt_city_time=$updateTime; domain=.weather.example; path=/; max-age=3000000"
        )

        storeCityData(cityCode)

        dataStoreRepository.dataStore.edit {
            it[WeatherUpdateDatetimeAutoSync.instance.key] = updateTime
        }

        // A code of five or more characters is cut to five; a shorter one is reported whole.
        val analyticsCityCode = if (cityCode.length >= 5) {
            cityCode.take(5)
        } else {
            cityCode
        }
        LogHolder.log()

        analyticsService.report(ServiceSetting(analyticsCityCode, 3))
        analyticsService.sendEvent(EventAutoSync(Weather.instance))
    }

    /**
     * Same split as updateCityCode but on the auto-sync keys, and without any analytics report.
     */
    suspend fun storeCityData(cityCode: String) {
        // Check for 5-digit format
        if (cityCode.length >= 5) {

            val prefecture = cityCode.substring(0, 2)
            val area = cityCode.substring(2, 5)

            dataStoreRepository.dataStore.edit {
                it[WeatherPrefectureCodeAutoSync.instance.key] = prefecture
            }
            dataStoreRepository.dataStore.edit {
                it[WeatherDetailCityCodeAutoSync.instance.key] = area
            }

        } else {
            dataStoreRepository.dataStore.edit {
                it.remove(WeatherPrefectureCodeAutoSync.instance.key)
            }
            dataStoreRepository.dataStore.edit {
                it.remove(WeatherDetailCityCodeAutoSync.instance.key)
            }

        }
    }

    companion object
}
