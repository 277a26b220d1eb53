package app.lottery2

import ru.RemoteConfigRepository

/**
 * Holds the remote config repository as its only dependency and adds no behavior.
 */
class RemoteConfigHolder(
    val remoteConfigRepository: RemoteConfigRepository,
)
