package app.timeline4

import app.content.EditionsStatusRepository
import ads.source.types.EditionType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.time.LocalDateTime

/**
 * Use-case for editions status operations.
 */
class EditionsStatusUseCase(private val editionsStatusRepository: EditionsStatusRepository) {

    /**
     * The current edition, each edition name mapped to its EditionType as TransformingCollector's
     * kind 15 does: an unknown or empty name gives the edition of the current hour and is reported.
     */
    operator fun invoke(): Flow<EditionType> =
        editionsStatusRepository.streamCurrentEditionType().map { type ->
            when (type) {
                "evening" -> EditionType.EVENING
                "noon" -> EditionType.NOON
                "night" -> EditionType.NIGHT
                "morning" -> EditionType.MORNING
                else -> {
                    val fallback = when (LocalDateTime.now().hour) {
                        in 7..11 -> EditionType.MORNING
                        in 12..17 -> EditionType.NOON
                        in 18..21 -> EditionType.EVENING
                        else -> EditionType.NIGHT
                    }
                    FirebaseCrashlytics.getInstance().recordException(
                        IllegalArgumentException(
                            "currentEditionType is invalid. currentEditionType=" + type + " returnTmpEdition=" + fallback
                        )
                    )
                    fallback
                }
            }
        }

    /**
     * The empty companion object lets extension members be declared on the class name.
     */
    companion object
}
