package app.lottery2

import kotlinx.coroutines.flow.flow
import ru.RemoteConfigRepository
import ru.getConfigValue

/**
 * Holds the remote config repository as its only dependency; invoked, it reads the daily-mission flag.
 */
class RemoteConfigHolder(
    val remoteConfigRepository: RemoteConfigRepository,
) {
    /** Whether the lottery shortcut counts toward the daily mission (remote config is_daily_mission_increase). */
    operator fun invoke() = flow { emit(remoteConfigRepository.getConfigValue<Boolean>("is_daily_mission_increase").getOrNull() == true) }
}
