package app.startup

import javax.inject.Inject
import app.activitystack2.Repository

/**
 * Only keeps the injected repository privately; it has no members of its own.
 */
class LaunchInfoHolder @Inject constructor(
    private val applicationLaunchInfoRepository: Repository,
)
