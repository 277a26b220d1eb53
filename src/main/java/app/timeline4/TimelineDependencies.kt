package app.timeline4

import push2.PushTopicsCoordinator
import remoteconfig.RemoteConfigRepository
import timeline.TimelineRepository

/**
 * Dependencies required for building the timeline pager.
 */
class TimelineDependencies(
    val timelineRepository: TimelineRepository,
    val remoteConfigRepository: RemoteConfigRepository,
    val pushNotificationRepository: PushTopicsCoordinator,
)
