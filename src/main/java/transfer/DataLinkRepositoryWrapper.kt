package transfer

import app.transfer.TransferCookieSync

/**
 * Wraps a TransferCookieSync read-only; callers use repository directly.
 */
class DataLinkRepositoryWrapper(
    val repository: TransferCookieSync
)
