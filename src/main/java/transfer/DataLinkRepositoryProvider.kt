package transfer

import app.transfer.TransferCookieSync

/**
 * Supplies the TransferCookieSync given at construction; it cannot be reassigned.
 */
class DataLinkRepositoryProvider(
    val repository: TransferCookieSync
)
