package transfer

import app.transfer.TransferDataStoreRepository

/**
 * Wraps a TransferDataStoreRepository as a read-only property, nothing more.
 */
class DataStoreRepositoryWrapper(
    val repository: TransferDataStoreRepository
)
