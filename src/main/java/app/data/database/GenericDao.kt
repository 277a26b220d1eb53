/*
 * Manages the search history in search_news_history. Every method runs on a connection passed in
 * by the caller, so the caller decides whether insert, trim and list share one transaction.
 */
package app.data.database

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.database.queries.SqlAdapter
import news.store.SearchNewsHistory

class GenericDao(private val __db: RoomDatabase) {

    val database: RoomDatabase get() = __db
    private val adapter = SqlAdapter(13)

    fun insertSearchNewsHistory(connection: SQLiteConnection, history: SearchNewsHistory) = adapter.insert(connection, history)

    /** Keeps the [limit] latest entries and drops the rest. */
    fun trimSearchNewsHistory(connection: SQLiteConnection, limit: Long = 20) {
        // Keeps the rows with the highest updatedAt values and deletes the rest: with a limit of
        // 20 and 25 rows, the 5 oldest are removed. Rows tied on updatedAt at the cut-off are kept
        // or dropped in no fixed order. A limit of 0 empties the table, and in SQLite a negative
        // limit means no limit, so nothing is deleted.
        connection.prepare("DELETE FROM search_news_history WHERE rowid NOT IN (SELECT rowid FROM search_news_history ORDER BY updatedAt DESC LIMIT ?)").use { statement ->
            statement.bindLong(1, limit)
            statement.step()
        }
    }

    fun deleteSearchNewsHistoryByKey(connection: SQLiteConnection, word: String) {
        connection.prepare("DELETE FROM search_news_history WHERE word = ?").use { statement ->
            statement.bindText(1, word)
            statement.step()
        }
    }

    /** Every entry, the latest first. */
    fun list(connection: SQLiteConnection): List<SearchNewsHistory> =
        connection.prepare("SELECT * FROM search_news_history ORDER BY updatedAt DESC").use { statement ->
            val rows = ArrayList<SearchNewsHistory>()
            while (statement.step()) {
                // The first three columns are read by position, so the table must keep them in
                // that order.
                rows.add(SearchNewsHistory(statement.getText(0), statement.getText(1), statement.getLong(2)))
            }
            rows
        }

    companion object
}
