package fortune2

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow
import app.settings.FortuneCodeAutoSync
import app.continuation.FortuneDataStoreRepository

/**
 * Streams one stored code of the repository.
 */
class FortuneDataStoreProvider(private val fortuneDataStoreRepository: FortuneDataStoreRepository) {
    /** The auto-synced fortune code. */
    operator fun invoke(): Flow<String> = fortuneDataStoreRepository.dataStore.data.map { it[FortuneCodeAutoSync.instance.key] ?: FortuneCodeAutoSync.instance.defaultValue }
}
