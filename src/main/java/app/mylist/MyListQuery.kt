package app.mylist

import app.article.storage.FavoriteArticle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The favourite-article rows of a table query, each list handed on as my-list models.
 */
class MyListQuery(val flow: Flow<List<news.store.FavoriteArticle>>) : Flow<List<FavoriteArticle>> {
  override suspend fun collect(collector: FlowCollector<List<FavoriteArticle>>) {
    flow.collect { rows -> collector.emit(rows.map { it.toFavoriteArticle() }) }
  }
}
