package app.campaign

import rr.RemoteConfigRepository

/**
 * Simple holder for a [RemoteConfigRepository].
 */
class RemoteConfigHolder(
    val remoteConfigRepository: RemoteConfigRepository
)
