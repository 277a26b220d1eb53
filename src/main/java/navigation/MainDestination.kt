package navigation

import app.navigation.NewsDestination
import app.screen.PushType

/** A pending route that stays on the main screen's default content: nothing to navigate to. */
object MainDestination : NewsDestination() {
    override val isPush: Boolean = false
    override val pushType: PushType? = null
    override val eventTransition: String? = null
}
