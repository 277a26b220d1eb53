/*
 * State holding reload's keyword groups: history when non-empty, then popular.
 */
package app.news.ui

import state.SearchNewsUiState

internal data class Loaded(
    val list: List<SearchKeywordsGroup>
) : SearchNewsUiState()
