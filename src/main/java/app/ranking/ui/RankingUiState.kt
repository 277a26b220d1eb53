package app.ranking.ui

import app.ranking.tabs.RankingTabIdNamePair

/**
 * Snapshot for the ranking screen; genreTabList is looked up by pager index.
 */
data class RankingUiState(
    val currentGenreNamePair: RankingTabIdNamePair,
    val genreTabList: r60.b_2<RankingTabIdNamePair>,
    val jumpTarget: RankingTabIdNamePair?,
    val selectedPeriod: PeriodType
)
