package app.campaign

import app.remoteconfig.impl.RemoteConfigRepository

/**
 * Simple holder for a [RemoteConfigRepository].
 */
class RemoteConfigHolder(
    val remoteConfigRepository: RemoteConfigRepository
)
