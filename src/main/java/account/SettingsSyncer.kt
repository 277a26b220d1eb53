/*
 * Syncs weather, transfer and fortune settings in that order, and only logs a failure.
 */
package account

import app.transfer.TransferCookieSync
import app.storage2.WeatherCookieManager
import logging.LogHolder
import app.continuation.FortuneCookieSync

class SettingsSyncer(
    val weatherSettingRepository: WeatherCookieManager,
    val transferSettingRepository: TransferCookieSync,
    val fortuneSettingRepository: FortuneCookieSync
) {
    suspend fun syncSettings() {
        // A throw in any step skips the steps after it.
        try {
            // 気象設定
            weatherSettingRepository.syncCookiesToStore()

            // 乗換設定
            transferSettingRepository.restoreTransferSettings()

            // おみくじ設定
            fortuneSettingRepository.syncCookies()
        } catch (e: Throwable) {
            e.message
            LogHolder.logger.debug()
        }
    }
}
