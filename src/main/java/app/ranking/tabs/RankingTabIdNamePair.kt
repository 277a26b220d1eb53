/*
 * Pairs a ranking tab's id string with its display name.
 */
package app.ranking.tabs

data class RankingTabIdNamePair(
    val tabId: String,
    val tabName: String
)
