package app.startup

import javax.inject.Inject
import ru.RemoteConfigRepository
import ru.getConfigValue

/**
 * Whether the application is stopped, read from Remote Config; a missing or unreadable value
 * counts as running.
 */
class RemoteConfigHolder @Inject constructor(private val repository: RemoteConfigRepository) {
    operator fun invoke(): Boolean =
        repository.getConfigValue<Boolean>("is_application_stopped").getOrNull() ?: false
}
