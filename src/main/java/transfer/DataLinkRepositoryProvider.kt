package transfer

import app.settings.TransferLinesUpdateDatetime
import app.settings.TransferLinesUpdateDatetimeAutoSync
import app.transfer.TransferCookieSync
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Supplies the TransferCookieSync given at construction; it cannot be reassigned.
 */
class DataLinkRepositoryProvider(
    val repository: TransferCookieSync
) {
    /** Whether transfer lines were ever saved, in the app or synced from the web. */
    operator fun invoke(): Flow<Boolean> = repository.transferDataStoreRepository.dataStore.data.map {
        !it[TransferLinesUpdateDatetime.instance.key].isNullOrBlank() || !it[TransferLinesUpdateDatetimeAutoSync.instance.key].isNullOrBlank()
    }
}
