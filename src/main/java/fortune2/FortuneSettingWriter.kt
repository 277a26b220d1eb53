package fortune2

import app.continuation.FortuneCookieSync
import app.settings.FortuneUpdateDatetime
import app.settings.FortuneUpdateDatetimeAutoSync
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Exposes the FortuneCookieSync publicly and declares no members of its own.
 */
class FortuneSettingWriter(val fortuneSettingRepository: FortuneCookieSync) {
    /** Whether a fortune was ever saved, in the app or synced from the web. */
    operator fun invoke(): Flow<Boolean> = fortuneSettingRepository.fortuneDataStoreRepository.dataStore.data.map {
        !it[FortuneUpdateDatetime.instance.key].isNullOrBlank() || !it[FortuneUpdateDatetimeAutoSync.instance.key].isNullOrBlank()
    }
}
