package transfer

import app.transfer.TransferCookieSync

/**
 * Holds one TransferCookieSync reference and adds no behaviour of its own.
 */
class DataLinkRepositoryHolder(
    val repository: TransferCookieSync
)
