/*
 * Carries the media screen's loaded data as one MediaUiState case: selectable provider categories,
 * genre categories and an optional user tab.
 */
package app.media.ui

import app.ranking.UserTab
import app.ranking.GenreCategory
import app.media.ui.ProviderCategoryWithSelectState as ProviderCategorySelection

/**
 * Data-class equality compares all three fields together.
 */
data class MediaLoadedState(
    val providerCategories: ArrayList<ProviderCategorySelection>,
    val genreCategories: List<GenreCategory>,
    val userTab: UserTab?
) : MediaUiState() {
    /**
     * Prints as "Loaded(...)" instead of "MediaLoadedState(...)". userTab may be null.
     */
    override fun toString(): String =
        "Loaded(providerCategories=$providerCategories, genreCategories=$genreCategories, userTab=$userTab)"
}
