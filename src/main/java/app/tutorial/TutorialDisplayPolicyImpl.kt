package app.tutorial

import app.remoteconfig.RemoteConfigRepository

/**
 * This class implements TutorialDisplayPolicy, and remote config is its only dependency.
 */
class TutorialDisplayPolicyImpl(
    private val remoteConfigRepository: RemoteConfigRepository,
) : TutorialDisplayPolicy
