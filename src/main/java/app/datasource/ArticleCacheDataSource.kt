package app.datasource

import app.timeline.Article
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Pages of articles already fetched in this session, by article id and page. Nothing expires on
 * its own: a refresh of the article clears its pages.
 */
class ArticleCacheDataSource {
    private val cache: HashMap<String, HashMap<Int, Article>> = HashMap()

    /**
     * Guards both map levels, which are plain HashMaps.
     */
    private val mutex = Mutex()

    suspend fun get(articleId: String, page: Int): Article? =
        mutex.withLock { cache[articleId]?.get(page) }

    suspend fun put(articleId: String, page: Int, article: Article) {
        mutex.withLock { cache.getOrPut(articleId) { HashMap() }[page] = article }
    }

    suspend fun remove(articleId: String) {
        mutex.withLock { cache.remove(articleId) }
    }
}
