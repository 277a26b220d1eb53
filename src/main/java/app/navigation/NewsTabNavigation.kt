/*
 * A NewsDestination that selects a news tab by id, optionally narrowed to a sub-genre.
 */
package app.navigation

import app.screen.PushType

class NewsTabNavigation(
    val tabId: String,
    val subGenre: String?,
    override val isPush: Boolean,
    override val pushType: PushType?,
    override val eventTransition: String?
) : NewsDestination() {
    override fun toString(): String {
        // A null subGenre is printed as the text null, because string templates convert null that
        // way.
        return "ShowNewsTabById(tabId='$tabId' subGenre='$subGenre', consumed='${isConsumed()}')"
    }
}
