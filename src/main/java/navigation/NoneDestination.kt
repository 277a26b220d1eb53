/*
 * A singleton meaning nothing is pending: it is not a push and has no push type or transition
 * event.
 */
package navigation

import app.navigation.NewsDestination
import app.screen.PushType

/** No pending route. */
object NoneDestination : NewsDestination() {
    override val isPush: Boolean = false
    override val pushType: PushType? = null
    override val eventTransition: String? = null
}
