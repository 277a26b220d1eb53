/*
 * A NewsDestination that selects a MyPageCategory; it is handled in-app rather than by building an
 * Intent.
 */
package app.navigation

import app.screen.PushType

class MyPageNavigation(
    val category: MyPageCategory,
    override val isPush: Boolean,
    override val pushType: PushType?,
    override val eventTransition: String?
) : NewsDestination() {
    override fun toString(): String {
        // Includes isConsumed() from the base class, so the printed text shows whether the event
        // was already handled.
        return "ShowMyPage(category='$category', consumed='${isConsumed()}')"
    }
}
