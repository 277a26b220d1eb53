package app.timeline4

import app.ranking.UserTab
import app.tabs2.CategoryId

/**
 * Every variant compares only the id, so variant never changes the result.
 */
class UserTabMatcher(private val targetTab: CategoryId, private val variant: Int) : (UserTab) -> Boolean {
    override fun invoke(userTab: UserTab): Boolean {
        return when (variant) {
            0 -> userTab.id.id == targetTab.id
            else -> userTab.id.id == targetTab.id
        }
    }
}
