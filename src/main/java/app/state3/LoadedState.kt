/*
 * Successful load result holding favorites and browsing history, with hashCode and toString
 * written as though the initial tab were always null.
 */
package app.state3

import app.article.storage.BrowsingHistory
import app.article.storage.FavoriteArticle

/**
 * 読み込み完了時の状態
 */
data class LoadedState(
    val favorites: List<FavoriteArticle>,
    val history: List<BrowsingHistory>,
) : MyListLoadResult {

    // 初期タブは常に未指定(null)として扱う
    override fun hashCode(): Int = (favorites.hashCode() * 31 + history.hashCode()) * 31

    override fun toString(): String =
        "DataLoaded(favorites=$favorites, history=$history, initialTab=null)"
}
