package app.mylist

import app.article.storage.BrowsingHistory
import app.article.storage.FavoriteArticle

/** The browsing-history row that stores this entry. */
fun BrowsingHistory.toBrowsingHistoryEntityModel() = news.store.BrowsingHistory(
  articleId, viewedAt, articleTitle, articleUrl, thumbnailUrl, publishedDate, videoDuration
)

/** The favourite-article row that stores this entry. */
fun FavoriteArticle.toFavoriteArticleEntityModel() = news.store.FavoriteArticle(
  articleId, savedAt, articleTitle, articleUrl, thumbnailUrl, publishedDate, videoDuration
)

/** The my-list entry of a stored favourite-article row. */
fun news.store.FavoriteArticle.toFavoriteArticle() = FavoriteArticle(
  articleId, savedAt, articleTitle, articleUrl, thumbnailUrl, publishedDate, videoDuration
)
