package app.tutorial

import app.remoteconfig.RemoteConfigRepository

/**
 * Has no body; it only holds the wrapped RemoteConfigRepository.
 */
class TutorialRemoteConfigRepositoryImpl(
    private val remoteConfigRepository: RemoteConfigRepository
)
