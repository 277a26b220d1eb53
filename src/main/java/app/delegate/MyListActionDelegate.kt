package app.delegate

import app.analytics.AppStartupReporter
import app.analytics3.ClickAnalytics
import app.article.storage.BrowsingHistory
import app.article.storage.FavoriteArticle
import app.mylist.CheckMyListItemUseCase
import app.mylist.MyListItemMapper
import app.mylist.StreamMyListCountUseCase
import app.state3.ArticleResult
import app.state3.ErrorResult
import app.state3.SuccessResult
import app.sync2.DeleteMyListItemUseCase
import app.sync2.GetMyListItemUseCase
import app.sync2.IsMyListFeatureEnabledUseCase
import app.sync2.MyListExportUseCase
import app.sync2.MyListImportUseCase

/**
 * マイリスト画面の操作: the use cases the my-list view model (app.mainscreen.MainViewModel) reads the favourites and
 * browsing history through, removes and restores entries with, and reports through.
 */
class MyListActionDelegate(
    val observeFavoritesUseCase: MyListImportUseCase,
    val observeBrowsingHistoryUseCase: MyListExportUseCase,
    val isMyListFeatureEnabledUseCase: IsMyListFeatureEnabledUseCase,
    val removeBrowsingHistoryUseCase: GetMyListItemUseCase,
    val removeFavoriteUseCase: DeleteMyListItemUseCase,
    val getInitialTabUseCase: CheckMyListItemUseCase,
    val streamMyListCountUseCase: StreamMyListCountUseCase,
    val myListItemMapper: MyListItemMapper,
    val userPropertyHandler: AppStartupReporter,
    val clickAnalytics: ClickAnalytics,
) {
    /** The analytics service the screen's events go to. */
    val tracker get() = clickAnalytics.analyticsService

    /** Deletes the favourite; a failure carries its message. */
    suspend fun removeFavorite(articleId: String): ArticleResult =
        removeFavoriteUseCase.deleteMyListItem(articleId).fold({ SuccessResult(articleId) }, { ErrorResult(it.message.orEmpty()) })

    /** Deletes the browsing-history entry; a failure carries its message. */
    suspend fun removeBrowsingHistory(articleId: String): ArticleResult =
        removeBrowsingHistoryUseCase.deleteBrowsingHistory(articleId).fold({ SuccessResult(articleId) }, { ErrorResult(it.message.orEmpty()) })

    /** Stores the removed favourite again; false when storing fails. */
    suspend fun restoreFavorite(article: FavoriteArticle): Boolean =
        observeFavoritesUseCase.myListRepository.insertFavoriteArticle(article).isSuccess

    /** Stores the removed browsing-history entry again; false when storing fails. */
    suspend fun restoreBrowsingHistory(history: BrowsingHistory): Boolean =
        observeBrowsingHistoryUseCase.myListRepository.insertBrowsingHistory(history).isSuccess
}
