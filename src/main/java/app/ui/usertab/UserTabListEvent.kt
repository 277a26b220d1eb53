package app.ui.usertab

import app.ranking.UserTab

/**
 * A change the added-tab list asks for: add the tab back, or delete it.
 */
internal sealed class UserTabListEvent {
    data class Add(val userTab: UserTab) : UserTabListEvent()
    data class Delete(val userTab: UserTab) : UserTabListEvent()
}
