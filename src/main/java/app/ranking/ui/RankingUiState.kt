/*
 * Holds the ranking screen's current genre, genre tab list, nullable jump target and selected
 * period.
 */
package app.ranking.ui

import app.ranking.tabs.RankingTabIdNamePair
import kotlinx.collections.immutable.ImmutableList

data class RankingUiState(
    val currentGenreNamePair: RankingTabIdNamePair,
    val genreTabList: ImmutableList<RankingTabIdNamePair>,
    val jumpTarget: RankingTabIdNamePair?,
    val selectedPeriod: PeriodType
)
