package app.navigation

import app.screen.PushType

/**
 * A navigation request: a deep link, push or in-app route. It records whether it came from a push
 * (and which one) and the transition name analytics reports for it.
 */
abstract class RouteAction {
    abstract val isPush: Boolean
    abstract val pushType: PushType?
    abstract val eventTransition: String?
}
