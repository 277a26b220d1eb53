package app.mylist

import app.article.storage.BrowsingHistory
import app.article.storage.FavoriteArticle
import app.data.database.BrowsingHistoryDao
import app.data.database.FavoriteArticleDao
import app.mylist.datastore.MyListDataStoreRepository
import app.ui3.UiHelpers

/**
 * Class that converts the my list method parameter into an entity and delegates the call to dao.
 *
 * @property favoriteArticleDao dao that uses favorite articles.
 * @property browsingHistoryDao dao that works with browsing history.
 * @property myListDataStoreRepository data store repository for my list.
 */
class MyListLocalRepository(
  private val favoriteArticleDao: FavoriteArticleDao,
  val browsingHistoryDao: BrowsingHistoryDao,
  val myListDataStoreRepository: MyListDataStoreRepository,
) {
  /**
   * Inserts a browsing history entity model into the database.
   *
   * @param browsingHistory A browsing history model that will be stored in the database.
   */
  suspend fun insertBrowsingHistory(browsingHistory: BrowsingHistory) = runCatching {
    // Failures come back as a failed Result instead of being thrown, so callers must check the
    // returned value.
    browsingHistoryDao.insert(browsingHistory.toBrowsingHistoryEntityModel())
  }

  /**
   * Inserts a favorite article entity model into the database.
   *
   * @param favoriteArticle Favorite article model to be stored in the database.
   */
  suspend fun insertFavoriteArticle(favoriteArticle: FavoriteArticle) = runCatching {
    // Only the entity form reaches the DAO; the conversion runs inside runCatching, so its errors
    // are captured too.
    favoriteArticleDao.insert(favoriteArticle.toFavoriteArticleEntityModel())
  }

  /**
   * Delete a history entity from the database.
   *
   * @param articleId ID of the history article to delete.
   */
  suspend fun deleteBrowsingHistory(articleId: String) = runCatching {
    browsingHistoryDao.delete(articleId)
  }

  /**
   * Delete a specific favorite article from the database.
   *
   * @param articleId ID of the article to be removed from favorites.
   */
  suspend fun deleteFavoriteArticle(articleId: String) = runCatching {
    favoriteArticleDao.delete(articleId)
  }

  /**
   * Delete records older than a certain time from browsing history.
   *
   * @param timestamp Deletes history records older than the specified timestamp.
   */
  suspend fun deleteBrowsingHistoryOlderThan(timestamp: Long) = runCatching {
    // The timestamp is passed through unchanged, so it must use the same units as the stored
    // history records.
    browsingHistoryDao.deleteOlderThan(timestamp)
  }

  /**
   * Get the user's favorite articles as a Flow.
   *
   * @return A query wrapping the flow of favorite articles.
   */
  fun getFavoriteArticles(): MyListQuery {
    // Only changes to the listed table cause a new list query, so this name must match the table
    // that favoriteArticleDao.list reads.
    val flow = UiHelpers.observeTables(
      favoriteArticleDao.database,
      arrayOf("favorite_articles")
    ) { db -> favoriteArticleDao.list(db) }
    return MyListQuery(flow = flow)
  }

}
