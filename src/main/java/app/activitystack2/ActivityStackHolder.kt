package app.activitystack2

import app.activitystack.ActivityStack

/**
 * Holds the [ActivityStack] repository.
 */
internal class ActivityStackHolder (
    val activityStackRepository: ActivityStack
)
