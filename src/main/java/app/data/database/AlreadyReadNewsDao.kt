/*
 * Reads and records which articles have been read in the AlreadyReadNews table. Reads run as
 * read-only Room calls outside a transaction, and inserts run in a write transaction. observeAll
 * turns each table invalidation into a fresh id list by re-running the ordered query.
 */
package app.data.database

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.database.queries.SqlAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import news.store.AlreadyReadNews

class AlreadyReadNewsDao(private val __db: RoomDatabase) : MigrationDao {

    private val database: RoomDatabase = __db

    override val db: RoomDatabase get() = database

    private val adapter = SqlAdapter(7)

    /** Every read article, the latest read first. */
    suspend fun getTimeOrderedAlreadyReadNews(): List<AlreadyReadNews> = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT * FROM AlreadyReadNews ORDER BY rowid DESC").use { statement ->
            val news = ArrayList<AlreadyReadNews>()
            while (statement.step()) {
                // Columns are read by position, so the table must keep categoryId as its first
                // column and articleId as its second.
                news.add(AlreadyReadNews(categoryId = statement.getText(0), articleId = statement.getText(1)))
            }
            news
        }
    }

    suspend fun insert(row: AlreadyReadNews) = performSuspending(database, false, true) { connection -> adapter.insert(connection, row) }

    /** The ids of every read article, emitted again on each change of the AlreadyReadNews table. */
    fun observeAll(): Flow<List<String>> =
        database.invalidationTracker.createFlow("AlreadyReadNews").map { getTimeOrderedAlreadyReadNews().map { it.articleId } }

    companion object
}
