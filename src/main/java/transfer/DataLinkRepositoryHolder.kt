package transfer

import app.transfer.TransferCookieSync

/**
 * Holds one TransferCookieSync reference; getTransferSetting copies the transfer lines the web
 * settings page left in its cookies into the app's store.
 */
class DataLinkRepositoryHolder(
    val repository: TransferCookieSync
) {
    suspend fun getTransferSetting() = repository.restoreTransferSettings()
}
