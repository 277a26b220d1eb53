/*
 * Suspends to get the default tab groups, reporting failure inside Result.
 */
package repository

import app.ranking.TabGroups

interface DefaultTabRepository {
    suspend fun getDefaultTabs(): Result<TabGroups>
}
