package visibility

import app.ranking.DefaultTab

/**
 * Filters the default tabs the server gives (drops the bottom-bar tabs, adds the follow tab).
 */
interface TabVisibilityHelper {
    suspend fun filterAndAddFollow(tabs: ArrayList<DefaultTab>): List<DefaultTab>
}
