package app.startup

import javax.inject.Inject
import ru.RemoteConfigRepository

/**
 * Keeps the Remote Config repository privately; no member reads it here.
 */
class RemoteConfigHolder @Inject constructor(private val repository: RemoteConfigRepository)
