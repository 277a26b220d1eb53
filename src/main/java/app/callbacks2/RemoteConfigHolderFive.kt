package app.callbacks2

import remoteconfig.RemoteConfigRepository

/**
 * Remote Config Holder Class
 * to hold the Remote Config repository
 */
class RemoteConfigHolderFive(
    val remoteConfigRepository: RemoteConfigRepository
) {
}
