package app.mainscreen

import app.article.storage.BrowsingHistory
import app.article.storage.FavoriteArticle
import app.article.storage.MyListTab
import kotlinx.collections.immutable.PersistentList

/**
 * マイリスト画面の表示状態。The last removed entry and its index stay until undo is dismissed,
 * so a removal can be put back at its place.
 */
data class ScreenStateSuccess @JvmOverloads constructor(
    val selectedTab: MyListTab,
    val favoriteArticles: PersistentList<FavoriteArticle>,
    val browsingHistory: PersistentList<BrowsingHistory>,
    val lastRemovedFavorite: FavoriteArticle? = null,
    val lastRemovedFavoriteIndex: Int? = null,
    val lastRemovedHistory: BrowsingHistory? = null,
    val lastRemovedHistoryIndex: Int? = null,
    val isRestoringFavorite: Boolean = false,
    val isRestoringHistory: Boolean = false,
    val hasUserManuallyChangedTab: Boolean = false,
    val navigatedFromMyList: Boolean = false,
) : PageListSource
