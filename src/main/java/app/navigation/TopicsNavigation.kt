/*
 * A NewsDestination for topics, holding a sequence number and a single topicsIds string.
 */
package app.navigation

import app.screen.PushType

/**
 * The parameter order here is eventTransition, pushType, isPush, so positional calls must follow
 * this order.
 */
class TopicsNavigation(
    val sequence: Long,
    val topicsIds: String,
    override val eventTransition: String?,
    override val pushType: PushType?,
    override val isPush: Boolean
) : NewsDestination()
