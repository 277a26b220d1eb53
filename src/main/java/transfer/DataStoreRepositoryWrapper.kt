package transfer

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow
import app.settings.TransferLines
import app.transfer.TransferDataStoreRepository

/**
 * Streams the manually set lines of a TransferDataStoreRepository.
 */
class DataStoreRepositoryWrapper(
    val repository: TransferDataStoreRepository
) {
    /** The manually set transfer lines. */
    operator fun invoke(): Flow<String> = repository.dataStore.data.map { it[TransferLines.instance.key] ?: TransferLines.instance.defaultValue }
}
