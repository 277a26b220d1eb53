package app.push

import push2.PushTopicsCoordinator

/**
 * Holds the given coordinator privately and exposes nothing.
 */
class PushNotificationHolder(
    private val pushNotificationRepository: PushTopicsCoordinator,
)
