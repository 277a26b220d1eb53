/*
 * Copies a stored browsing-history row into a my-list entry, field by field.
 */
package app.mylist

import app.article.storage.BrowsingHistory
import app.clock.TimeSource

/**
 * Maps stored browsing-history rows to my-list entries.
 */
class MyListItemMapper(private val timeSource: TimeSource) {
    /**
     * Arguments are positional, so their order must match the entry's constructor.
     */
    fun toBrowsingHistory(row: news.store.BrowsingHistory) = BrowsingHistory(
        row.articleId, row.viewedAt, row.articleTitle, row.articleUrl, row.thumbnailUrl, row.publishedDate, row.videoDuration
    )
}
