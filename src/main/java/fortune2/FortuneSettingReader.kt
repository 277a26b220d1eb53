package fortune2

import app.continuation.FortuneCookieSync
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Holds the FortuneCookieSync privately and declares no members of its own.
 */
class FortuneSettingReader(private val fortuneSettingRepository: FortuneCookieSync) {
    /** Whether the fortune in force holds a code. */
    operator fun invoke(): Flow<Boolean> =
        fortuneSettingRepository.fortuneDataStoreRepository.dataFlow.map { it.isNotBlank() }
}
