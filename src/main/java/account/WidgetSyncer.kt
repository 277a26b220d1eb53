/*
 * Pulls the d-menu info and, for each of the weather city, the transfer line and the fortune,
 * passes the d-menu value and its update time to that setting's own store when the time is later
 * than anything stored locally. The three checks run one after another on the same fetched info,
 * each whether or not an earlier one wrote.
 */
package account

import app.continuation.FortuneCookieSync
import app.database.SdkDatabaseHolder
import app.dmenu.api.DMenuRepository
import app.settings.FortuneUpdateDatetime
import app.settings.FortuneUpdateDatetimeAutoSync
import app.settings.TransferLinesUpdateDatetime
import app.settings.TransferLinesUpdateDatetimeAutoSync
import app.settings.WeatherUpdateDatetime
import app.settings.WeatherUpdateDatetimeAutoSync
import app.storage2.WeatherCookieManager
import app.transfer.TransferCookieSync
import kotlinx.coroutines.flow.first
import logging.LogHolder
import preferences.SettingKey

/**
 * dメニューに保存された設定（天気の地域・乗換路線・占い）を、端末側より新しいときだけ反映する
 */
class WidgetSyncer(
    private val dMenuRepository: DMenuRepository,
    private val dataStoreHolder: SdkDatabaseHolder,
    private val weatherSettingRepository: WeatherCookieManager,
    private val transferSettingRepository: TransferCookieSync,
    private val fortuneSettingRepository: FortuneCookieSync
) {
    /**
     * Each setting is written when its d-menu update time is later than both stored ones (the
     * in-app and the auto-sync time); the times are fixed-width digit strings and compare as text.
     */
    suspend fun update() {
        // A failed fetch is logged and ends the sync with no setting touched.
        val menuInfo = dMenuRepository.fetchDmenuInfo().getOrElse {
            LogHolder.logger.logError(it)
            return
        }
        // One snapshot of the store, taken before any save, serves all three comparisons.
        val preferences = dataStoreHolder.database.data.first()
        // Takes the later of the in-app and auto-sync times, an unset key counting as its default;
        // with stored "0005" and "0007" it returns "0007", so a d-menu time of "0009" is written
        // and "0007" is not.
        fun storedTime(setting: SettingKey<String>, autoSync: SettingKey<String>): String =
            maxOf(preferences[setting.key] ?: setting.defaultValue, preferences[autoSync.key] ?: autoSync.defaultValue)

        val cityCode = menuInfo.cityCode
        val cityCodeUpdate = menuInfo.cityCodeUpdate
        // Both the value and its time must be present; an equal time does not count as newer.
        if (cityCode != null && cityCodeUpdate != null &&
            cityCodeUpdate > storedTime(WeatherUpdateDatetime.instance, WeatherUpdateDatetimeAutoSync.instance)
        ) {
            weatherSettingRepository.saveCityCookies(cityCode, cityCodeUpdate)
        }

        val transferLine = menuInfo.transferLine
        val transferLineUpdate = menuInfo.transferLineUpdate
        if (transferLine != null && transferLineUpdate != null &&
            transferLineUpdate > storedTime(TransferLinesUpdateDatetime.instance, TransferLinesUpdateDatetimeAutoSync.instance)
        ) {
            // This save takes the time before the line, the reverse of the other two saves.
            transferSettingRepository.saveTransferSettings(transferLineUpdate, transferLine)
        }

        val fortune = menuInfo.fortune
        val fortuneUpdate = menuInfo.fortuneUpdate
        if (fortune != null && fortuneUpdate != null &&
            fortuneUpdate > storedTime(FortuneUpdateDatetime.instance, FortuneUpdateDatetimeAutoSync.instance)
        ) {
            fortuneSettingRepository.saveCookies(fortune, fortuneUpdate)
        }
    }
}
