package app.startup

import javax.inject.Inject
import app.activitystack2.Repository

/**
 * Holds the injected repository privately and exposes nothing else at all.
 */
class LaunchInfoWrapper @Inject constructor(
    private val applicationLaunchInfoRepository: Repository,
)
