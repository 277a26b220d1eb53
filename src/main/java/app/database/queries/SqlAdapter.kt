/*
 * Turns entity objects into the rows of a prepared insert. Room prepares the statement from
 * createQuery and then calls bind for each entity to fill its numbered placeholders. Both methods
 * switch on the same kind, so a table's query text and its binding order must change together.
 * MigrationDao.importRecords builds kinds 7, 11 and 12 for legacy already-read news, forced tabs
 * and push data ids.
 */
package app.database.queries

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import news.store.AlreadyReadNews
import news.store.BrowsingHistory
import news.store.FavoriteArticle
import news.store.KeywordRecommend
import news.store.ProcessedTab
import news.store.PushDataId
import news.store.SearchNewsHistory
import news.store.UserTab

/**
 * Insert adapter of the AppDatabase entities; [kind] picks the table: 7 AlreadyReadNews, 8 browsing_history,
 * 9 favorite_articles, 10 keyword_recommend, 11 ProcessedTab, 12 PushDataId, 13 search_news_history, 14 UserTab.
 * The column order of each query is the order bind writes.
 */
class SqlAdapter(val kind: Int) : EntityInsertAdapter<Any>() {

    /**
     * Any kind other than 7 to 13 falls to the UserTab insert. Kind 10 uses plain INSERT, so a
     * duplicate key makes that insert fail. The other kinds use INSERT OR REPLACE, where an
     * existing row with the same key is deleted and the new row written in its place.
     */
    override fun createQuery(): String = when (kind) {
        7 -> "INSERT OR REPLACE INTO `AlreadyReadNews` (`categoryId`,`articleId`) VALUES (?,?)"
        8 -> "INSERT OR REPLACE INTO `browsing_history` (`articleId`,`viewed_at`,`article_title`,`article_url`,`thumbnail_url`,`published_date`,`video_duration`) VALUES (?,?,?,?,?,?,?)"
        9 -> "INSERT OR REPLACE INTO `favorite_articles` (`articleId`,`saved_at`,`article_title`,`article_url`,`thumbnail_url`,`published_date`,`video_duration`) VALUES (?,?,?,?,?,?,?)"
        10 -> "INSERT INTO `keyword_recommend` (`id`,`title`,`count`,`created_at`) VALUES (?,?,?,?)"
        11 -> "INSERT OR REPLACE INTO `ProcessedTab` (`id`,`name`,`showAddDialog`,`showDeleteDialog`) VALUES (?,?,?,?)"
        12 -> "INSERT OR REPLACE INTO `PushDataId` (`serviceId`,`dataId`) VALUES (?,?)"
        13 -> "INSERT OR REPLACE INTO `search_news_history` (`word`,`categoryId`,`updatedAt`) VALUES (?,?,?)"
        else -> "INSERT OR REPLACE INTO `UserTab` (`id`,`name`,`isSortable`,`isDeletable`,`order`,`visited`,`showAddNoticeBanner`) VALUES (?,?,?,?,?,?,?)"
    }

    /**
     * Placeholders count from 1 in the order of the query's column list. The cast at the top of
     * each branch throws ClassCastException when the entity does not match kind. For example, kind
     * 12 with PushDataId("svc", "d1") binds serviceId "svc" at 1 and dataId "d1" at 2.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            7 -> {
                entity as AlreadyReadNews
                statement.bindText(1, entity.categoryId)
                statement.bindText(2, entity.articleId)
            }
            8 -> {
                entity as BrowsingHistory
                statement.bindText(1, entity.articleId)
                statement.bindLong(2, entity.viewedAt)
                statement.bindText(3, entity.articleTitle)
                statement.bindText(4, entity.articleUrl)
                // Only thumbnailUrl and videoDuration may be null in this row. bindNullable writes
                // SQL NULL for them.
                bindNullable(statement, 5, entity.thumbnailUrl)
                statement.bindLong(6, entity.publishedDate)
                bindNullable(statement, 7, entity.videoDuration)
            }
            9 -> {
                entity as FavoriteArticle
                statement.bindText(1, entity.articleId)
                statement.bindLong(2, entity.savedAt)
                statement.bindText(3, entity.articleTitle)
                statement.bindText(4, entity.articleUrl)
                bindNullable(statement, 5, entity.thumbnailUrl)
                statement.bindLong(6, entity.publishedDate)
                bindNullable(statement, 7, entity.videoDuration)
            }
            10 -> {
                entity as KeywordRecommend
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.title)
                // count is an Int widened to Long, and SQLite integers hold 64 bits, so the value
                // is kept exactly.
                statement.bindLong(3, entity.count.toLong())
                statement.bindLong(4, entity.createdAt)
            }
            11 -> {
                entity as ProcessedTab
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.name)
                // bindBoolean stores true as 1 and false as 0, so these columns read back as
                // integers.
                statement.bindBoolean(3, entity.showAddDialog)
                statement.bindBoolean(4, entity.showDeleteDialog)
            }
            12 -> {
                entity as PushDataId
                statement.bindText(1, entity.serviceId)
                statement.bindText(2, entity.dataId)
            }
            13 -> {
                entity as SearchNewsHistory
                statement.bindText(1, entity.word)
                statement.bindText(2, entity.categoryId)
                statement.bindLong(3, entity.updatedAt)
            }
            else -> {
                entity as UserTab
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.name)
                statement.bindBoolean(3, entity.isSortable)
                statement.bindBoolean(4, entity.isDeletable)
                statement.bindLong(5, entity.order.toLong())
                statement.bindBoolean(6, entity.visited)
                statement.bindBoolean(7, entity.showAddNoticeBanner)
            }
        }
    }

    /**
     * bindText takes a non-null String, so a null value goes through bindNull instead.
     */
    private fun bindNullable(statement: SQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindText(index, value)
    }
}
