package app.timeline4

import app.config.RemoteConfigRepository

/**
 * Groups the three repositories a timeline needs into one constructor argument.
 */
class TimelineSourceHolder(
    val timelineRepository: app.timeline.TimelineRepository,
    val userTabRepository: app.continuations.UserTabRepository,
    val remoteConfigRepository: RemoteConfigRepository,
)
