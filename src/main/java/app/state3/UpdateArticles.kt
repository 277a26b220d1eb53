package app.state3

import app.article.storage.BrowsingHistory
import app.article.storage.FavoriteArticle

/**
 * Action carrying new favorites and history lists.
 */
data class UpdateArticles(val favorites: List<FavoriteArticle>, val history: List<BrowsingHistory>) : StateAction
