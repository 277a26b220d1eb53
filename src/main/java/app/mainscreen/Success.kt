package app.mainscreen

import app.article.storage.BrowsingHistory
import app.article.storage.FavoriteArticle
import app.article.storage.MyListTab
import r60.b_2

/**
 * マイページ画面の表示用データ。
 *
 * 記事の内容そのものではなく、すべての記事を包括的に管理するための、マイページ全体の状態（ステート）を表しています。
 */
data class Success(
    val selectedTab: MyListTab,
    val favoriteArticles: b_2<FavoriteArticle>,
    val browsingHistory: b_2<BrowsingHistory>,
    val lastRemovedFavorite: FavoriteArticle? = null,
    val lastRemovedFavoriteIndex: Int? = null,
    val lastRemovedHistory: BrowsingHistory? = null,
    val lastRemovedHistoryIndex: Int? = null,
    val isRestoringFavorite: Boolean = false,
    val isRestoringHistory: Boolean = false,
    val hasUserManuallyChangedTab: Boolean = false,
    val navigatedFromMyList: Boolean = false,
) : ConfigResponse
