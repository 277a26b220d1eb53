/*
 * Extension functions on SportsViewModel manage the genre_sports tab and its keyword promotion.
 * The two loaders both remove that tab on the IO dispatcher. The category loader copies saved
 * category ids into state. The remaining functions record or clear the promotion and then set
 * flags.
 */
package app.coroutines

import app.nurturing.PromotionDisplayChecker
import com.ixvano.android.dmenunews.domain.remoteconfig.model.KeywordCategories
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SportsViewModel.loadSportsGenreFirst() {
    withContext(Dispatchers.IO) { loadGenreSportsTab() }
}

suspend fun SportsViewModel.loadSportsGenreSecond() {
    withContext(Dispatchers.IO) { loadGenreSportsTab() }
}

suspend fun SportsViewModel.loadSportsGenreCategories() {
    // With the loading flag off, flags are reset and nothing is read.
    if (!loadingFlagState.value) {
        resetFlags()
        return
    }

    // A null result resets flags and ends the call. A non-null value that is not KeywordCategories
    // throws ClassCastException.
    val lastDisplay =
        (keywordAddPromotionCondition as PromotionDisplayChecker)
            .getLastDisplayTime() as KeywordCategories?
            ?: run {
                resetFlags()
                return
            }

    // A missing genre_sports key gives an empty list, which takes the reset branch below.
    val categoryIds = lastDisplay.categoryMap["genre_sports"]?.toImmutableList()
        ?: persistentListOf()

    if (categoryIds.isEmpty()) {
        resetFlags()
    } else {
        visitedFlagState.value = true
        clickedItemState.value = categoryIds.toPersistentList()
    }
}

suspend fun SportsViewModel.recordSportsGenreDisplay() {
    keywordAddPromotionRecorder.recordDisplayTime()
    // Set only after the display time is recorded.
    refreshFlagState.value = true
}

suspend fun SportsViewModel.clearSportsGenrePromotion() {
    percentageThresholdPromotionRepositoryHolder
        .keywordAddPromotionRepository.runWithContext { clearPromotion() }
    // Flags are reset only after the clearing block has finished.
    resetFlags()
}

private suspend fun SportsViewModel.loadGenreSportsTab() =
    getUserTabUseCase.removeTabById("genre_sports")
