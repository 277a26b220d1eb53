/*
 * Stores the history of viewed articles in browsing_history. list runs on a connection the caller
 * supplies, so it works inside whatever call or transaction that caller has opened. insert, delete
 * and deleteOlderThan each open their own write transaction through Room.
 */
package app.data.database

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.database.queries.SqlAdapter
import news.store.BrowsingHistory

class BrowsingHistoryDao(private val __db: RoomDatabase) {

    val database: RoomDatabase get() = __db
    private val adapter = SqlAdapter(8)
    /** Every stored row, the latest first. */
    fun list(connection: SQLiteConnection): List<BrowsingHistory> =
        connection.prepare("SELECT * FROM browsing_history ORDER BY viewed_at DESC").use { statement ->
            val rows = ArrayList<BrowsingHistory>()
            // Columns are read by position and must match the table order. Columns 4 and 6 are
            // nullable and come back as null when the stored value is NULL; the others are read as
            // non-null text or long.
            while (statement.step()) {
                rows.add(
                    BrowsingHistory(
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

    suspend fun insert(row: BrowsingHistory) = performSuspending(database, false, true) { connection -> adapter.insert(connection, row) }

    suspend fun delete(articleId: String) = performSuspending(database, false, true) { connection ->
        connection.prepare("DELETE FROM browsing_history WHERE articleId = ?").use { statement ->
            statement.bindText(1, articleId)
            // A single step runs the delete, which removes every row with that articleId; when no
            // row matches, nothing changes and no error is raised.
            statement.step()
        }
        Unit
    }

    /** Drops the rows viewed before [timestamp]. */
    suspend fun deleteOlderThan(timestamp: Long) = performSuspending(database, false, true) { connection ->
        connection.prepare("DELETE FROM browsing_history WHERE viewed_at < ?").use { statement ->
            statement.bindLong(1, timestamp)
            // The comparison is strict: with timestamp 1000, a row whose viewed_at is 1000 is kept
            // and one with 999 is dropped.
            statement.step()
        }
        Unit
    }

    companion object
}
