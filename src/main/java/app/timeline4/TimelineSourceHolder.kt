/*
 * Groups the timeline, user tab and remote config repositories as public properties, with no
 * behavior.
 */
package app.timeline4

import remoteconfig.RemoteConfigRepository

class TimelineSourceHolder(
    val timelineRepository: timeline.TimelineRepository,
    val userTabRepository: app.continuations.UserTabRepository,
    val remoteConfigRepository: RemoteConfigRepository,
)
