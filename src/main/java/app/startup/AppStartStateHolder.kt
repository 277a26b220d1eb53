package app.startup

import javax.inject.Inject
import app.activitystack2.Repository

/**
 * Holds the injected repository privately; it declares no other members.
 */
class AppStartStateHolder @Inject constructor(
    private val applicationLaunchInfoRepository: Repository,
)
