package transfer

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow
import app.settings.TransferLinesAutoSync
import app.transfer.TransferDataStoreRepository

/**
 * Streams the auto-synced lines of one TransferDataStoreRepository.
 */
class DataStoreRepositoryHolder(
    val repository: TransferDataStoreRepository
) {
    /** The auto-synced transfer lines. */
    operator fun invoke(): Flow<String> = repository.dataStore.data.map { it[TransferLinesAutoSync.instance.key] ?: TransferLinesAutoSync.instance.defaultValue }
}
