package transfer

import app.transfer.TransferDataStoreRepository

/**
 * Holds one TransferDataStoreRepository; the reference is fixed after construction.
 */
class DataStoreRepositoryHolder(
    val repository: TransferDataStoreRepository
)
