/*
 * Configures fetch settings, then fetches remote config, suspending until both repository calls
 * return.
 */
package app.callbacks2

import remoteconfig.RemoteConfigRepository

class RemoteConfigFetchUseCase(
    private val remoteConfigRepository: RemoteConfigRepository
) {

    suspend fun fetchAndActivate() {
        remoteConfigRepository.configureFetchSettings()
        remoteConfigRepository.fetchRemoteConfig()
    }
}
