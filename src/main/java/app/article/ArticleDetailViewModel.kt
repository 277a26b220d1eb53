/*
 * Holds the favorite and favorite-tooltip state of the article detail screen, along with the use
 * cases that the extension functions toggleFavorite and addBrowsingHistory call. Each state is a
 * public MutableStateFlow paired with a read-only view from asStateFlow. toggleFavorite reads
 * favoriteFlow to choose between adding and deleting, and updateFavoriteTooltipVisible reads it to
 * keep the tooltip off for favorites.
 */
package app.article

import app.analytics.UserPropertyHandler
import app.analytics3.ClickAnalytics
import app.dialog.condition.MyListIntroDialogCondition
import app.history.IsFavoriteHistoryUseCase
import app.history.SetFavoriteHistoryUseCase
import app.sync2.AddMyListItemUseCase
import app.sync2.DeleteMyListItemUseCase
import app.sync2.IsMyListFeatureEnabledUseCase
import app.sync2.MyListFetchUseCase
import app.sync2.MyListSortUseCase
import app.sync2.RemoveMyListItemUseCase
import app.sync2.SyncMyListUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ArticleDetailViewModel(
    val isFavoriteArticleUseCase: MyListSortUseCase,
    val addFavoriteArticleUseCase: RemoveMyListItemUseCase,
    val removeFavoriteArticleUseCase: DeleteMyListItemUseCase,
    val addBrowsingHistoryUseCase: AddMyListItemUseCase,
    val isMyListFeatureEnabledUseCase: IsMyListFeatureEnabledUseCase,
    val isArticleDetailFavoriteTooltipShownUseCase: MyListFetchUseCase,
    val setArticleDetailFavoriteTooltipShownUseCase: SyncMyListUseCase,
    val isFavoriteHistoryUseCase: IsFavoriteHistoryUseCase,
    val setFavoriteHistoryUseCase: SetFavoriteHistoryUseCase,
    val userPropertyHandler: UserPropertyHandler,
    val myListAnalyticsHelper: ClickAnalytics,
    val dispatcher: CoroutineDispatcher,
) {

    /**
     * Written by toggleFavorite. It chooses between the video and the normal analytics screen.
     */
    var isWebArticle: Boolean = false

    val favoriteState = MutableStateFlow(false)
    val favoriteFlow = favoriteState.asStateFlow()

    val favoriteTooltipVisibleState = MutableStateFlow(false)
    val favoriteTooltipVisibleFlow = favoriteTooltipVisibleState.asStateFlow()

    /**
     * Sets the flag only when the bottom bar has the my-page tab, the stored tooltip flag is false
     * and the article is not a favorite. This never resets the flag to false.
     */
    suspend fun updateFavoriteTooltipVisible(hasMyPageTab: Boolean) {
        // The checks run in order and the first failing one returns. With a my-page tab, a stored
        // flag of false and an article that is not a favorite, the tooltip becomes visible, while
        // a favorite article leaves it as it was.
        if (hasMyPageTab.not()) return

        val isTooltipShown = isArticleDetailFavoriteTooltipShownUseCase.isFavoriteTooltipShown()
        if (isTooltipShown) return

        if (favoriteFlow.value) return

        favoriteTooltipVisibleState.value = true
    }

    // ボトムバーにマイページタブが含まれているかどうか
    fun hasMyPageTab(): Boolean {
        // True when any entry in the returned list has the my-page bottom bar id, and an empty
        // list gives false.
        return isMyListFeatureEnabledUseCase()
            .list
            .any { info ->
                info.id == MyListIntroDialogCondition.MYPAGE_BOTTOM_BAR_ID }
    }

}
