/*
 * A Room migration whose SQL is chosen by caseId rather than by the version pair, which only
 * registers the step with Room. Case 0 adds a default user tab, and case 1 creates the
 * keyword_recommend table. Every other value creates the favorite_articles and browsing_history
 * tables. Cases 0 and the default log a failure and rethrow it, so the error still reaches Room.
 * Case 1 lets its failure propagate without logging.
 */
package app.settings

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration as RoomMigration
import logging.LogHolder

class DatabaseMigration(
    startVersion: Int,
    endVersion: Int,
    // Selects which schema change this instance applies.
    private val caseId: Int
): RoomMigration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        when(caseId) {
            0 -> {
                // These values bind in order to the six placeholders: id, name, isDeletable,
                // isSortable, visited and showAddNoticeBanner. The order column is not bound; the
                // subquery computes it.
                val args = arrayOf(
                    "follow",
                    "フォロー",
                    1,
                    1,
                    0,
                    1
                )
                try {
                    // The new tab's order is one past the current maximum, or 1 on an empty table
                    // because IFNULL gives 0. For example, existing orders 1 to 4 give 5. INSERT
                    // OR IGNORE skips a row that would break a unique or primary key constraint
                    // instead of failing.
                    database.execSQL(
                        """
                    INSERT OR IGNORE INTO UserTab (id, name, isDeletable, isSortable, `order`, visited, showAddNoticeBanner)
                    VALUES (?, ?, ?, ?, (SELECT IFNULL(MAX(`order`), 0) + 1 FROM UserTab), ?, ?)
                    """.trimIndent(),
                        args,
                    )
                    LogHolder.logger.logDebug()
                } catch (e: Exception) {
                    LogHolder.logger.logError(e)
                    throw e
                }

            }
            1 -> {
                // IF NOT EXISTS lets this step run against a database that already has the table,
                // leaving that table unchanged.
                database.execSQL(
                    """
            CREATE TABLE IF NOT EXISTS keyword_recommend (
                id TEXT PRIMARY KEY NOT NULL,
                title TEXT NOT NULL,
                count INTEGER NOT NULL,
                created_at INTEGER NOT NULL
            )
            """.trimIndent()
                )
            }
            else -> {
                try {
                    // Both tables share one column layout apart from saved_at versus viewed_at.
                    // Each is keyed by articleId, so there is at most one row per article.
                    database.execSQL(
                        """
                CREATE TABLE IF NOT EXISTS favorite_articles (
                    articleId TEXT PRIMARY KEY NOT NULL,
                    saved_at INTEGER NOT NULL,
                    article_title TEXT NOT NULL,
                    article_url TEXT NOT NULL,
                    thumbnail_url TEXT,
                    published_date INTEGER NOT NULL,
                    video_duration TEXT
                )
                """.trimIndent()
                    )
                    database.execSQL(
                        """
                CREATE TABLE IF NOT EXISTS browsing_history (
                    articleId TEXT PRIMARY KEY NOT NULL,
                    viewed_at INTEGER NOT NULL,
                    article_title TEXT NOT NULL,
                    article_url TEXT NOT NULL,
                    thumbnail_url TEXT,
                    published_date INTEGER NOT NULL,
                    video_duration TEXT
                )
                """.trimIndent()
                    )
                    LogHolder.logger.logDebug()
                } catch (e: Exception) {
                    LogHolder.logger.logError(e)
                    throw e
                }
            }
        }
    }
}
