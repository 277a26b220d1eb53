/*
 * Keeps saved articles in favorite_articles. list and count run on a connection the caller already
 * holds, so the caller can combine them in one transaction. insert and delete each open their own
 * write transaction through Room.
 */
package app.data.database

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.database.queries.SqlAdapter
import news.store.FavoriteArticle

class FavoriteArticleDao(private val __db: RoomDatabase) {

    val database: RoomDatabase get() = __db
    private val adapter = SqlAdapter(9)

    /** Every stored row, the latest first. */
    fun list(connection: SQLiteConnection): List<FavoriteArticle> =
        connection.prepare("SELECT * FROM favorite_articles ORDER BY saved_at DESC").use { statement ->
            val rows = ArrayList<FavoriteArticle>()
            // Columns are read by position, as with the browsing history rows; columns 4 and 6 may
            // be NULL and then map to null.
            while (statement.step()) {
                rows.add(
                    FavoriteArticle(
                        statement.getText(0),
                        statement.getLong(1),
                        statement.getText(2),
                        statement.getText(3),
                        if (statement.isNull(4)) null else statement.getText(4),
                        statement.getLong(5),
                        if (statement.isNull(6)) null else statement.getText(6)
                    )
                )
            }
            rows
        }

    /** The number of stored rows. */
    fun count(connection: SQLiteConnection): Int =
        connection.prepare("SELECT COUNT(*) FROM favorite_articles").use { statement ->
            if (statement.step()) statement.getLong(0).toInt() else 0
        }

    suspend fun insert(row: FavoriteArticle) = performSuspending(database, false, true) { connection -> adapter.insert(connection, row) }

    suspend fun delete(articleId: String) = performSuspending(database, false, true) { connection ->
        connection.prepare("DELETE FROM favorite_articles WHERE articleId = ?").use { statement ->
            statement.bindText(1, articleId)
            // Removes every row with that articleId; when none matches, nothing changes and no
            // error is raised.
            statement.step()
        }
        Unit
    }

    companion object
}
