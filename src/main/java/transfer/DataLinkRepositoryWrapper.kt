package transfer

import app.transfer.TransferCookieSync
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Wraps a TransferCookieSync read-only; callers use repository directly.
 */
class DataLinkRepositoryWrapper(
    val repository: TransferCookieSync
) {
    /** Whether the transfer lines in force are set. */
    operator fun invoke(): Flow<Boolean> =
        repository.transferDataStoreRepository.observeTransferSettings().map { it.isNotBlank() }
}
