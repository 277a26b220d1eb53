package fortune2

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow
import app.settings.FortuneCode
import app.continuation.FortuneDataStoreRepository

/**
 * Streams one stored code of the repository.
 */
class FortuneDataStoreReader(private val fortuneDataStoreRepository: FortuneDataStoreRepository) {
    /** The manually set fortune code. */
    operator fun invoke(): Flow<String> = fortuneDataStoreRepository.dataStore.data.map { it[FortuneCode.instance.key] ?: FortuneCode.instance.defaultValue }
}
