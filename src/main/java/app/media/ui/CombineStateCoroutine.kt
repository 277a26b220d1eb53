/*
 * Merges two category-group load results and the user's tabs into one media screen state. A
 * failure in either result wins, with the media groups checked first. A null success in either
 * means the state is still loading. Otherwise provider categories become selectable entries beside
 * the genre categories.
 */
package app.media.ui

import app.ranking.MediaCategoryGroups
import app.ranking.UserTab
import app.tabs.TabCategoryGroups
import app.media.ui.ProviderCategoryWithSelectState as ProviderCategorySelection

// At most six provider categories are offered; each is marked when the user already has it as a tab.
fun combineCategoryState(
    mediaCategoryGroups: Result<MediaCategoryGroups?>,
    tabCategoryGroups: Result<TabCategoryGroups?>,
    userTabs: List<UserTab>,
    userTab: UserTab?
): MediaUiState {
    if (mediaCategoryGroups.isFailure) {
        // A failed Result always holds an exception, so requireNotNull does not throw here.
        return MediaErrorState(requireNotNull(mediaCategoryGroups.exceptionOrNull()))
    }
    if (tabCategoryGroups.isFailure) {
        return MediaErrorState(requireNotNull(tabCategoryGroups.exceptionOrNull()))
    }
    if (mediaCategoryGroups.getOrNull() != null && tabCategoryGroups.getOrNull() != null) {
        val providerCategories = tabCategoryGroups.getOrNull()?.providers.orEmpty()
        val genreCategories = mediaCategoryGroups.getOrNull()?.genreCategories.orEmpty()
        // With eight providers and a user tab whose id matches the second one, this gives six
        // entries, and only the second is selected.
        val selections = providerCategories.take(6).mapTo(ArrayList<ProviderCategorySelection>()) { category ->
            ProviderCategorySelection(
                isSelected = userTabs.any { it.id.id == category.id.value },
                providerCategory = category
            )
        }
        return MediaLoadedState(selections, genreCategories, userTab)
    }
    return MediaLoadingState
}
