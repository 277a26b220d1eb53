/*
 * Reads and writes ProcessedTab rows, each carrying two flags that say whether its add dialog or
 * its delete dialog is still pending. Writes open a Room write transaction, while reads run
 * read-only outside a transaction. The two list loaders share one query that differs only in the
 * flag column. withTransaction lets a caller group several of these calls under one Room
 * transaction.
 */
package app.data.database

import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.database.queries.SqlAdapter
import news.store.ProcessedTab

class ProcessedTabDao(private val __db: RoomDatabase) : MigrationDao {

    private val database: RoomDatabase = __db

    override val db: RoomDatabase get() = database

    private val adapter = SqlAdapter(11)

    /**
     * 書き込みトランザクション内で実行する
     */
    suspend fun runInTransaction(tab: ProcessedTab) {
        // This only inserts the tab; it does not check for an existing row with the same id.
        performSuspending(database, false, true) { connection ->
            adapter.insert(connection, tab)
        }
    }

    // Tabs whose "added" dialog is still to be shown (UpdateProcessedTabs.addTabs).
    suspend fun loadAllTabs(): List<ProcessedTab> = loadWhere("showAddDialog")

    // Tabs whose "removed" dialog is still to be shown (UpdateProcessedTabs.removeTabs).
    suspend fun loadTabList(): List<ProcessedTab> = loadWhere("showDeleteDialog")

    /**
     * flagColumn is placed into the SQL text rather than bound as a parameter, so it must be a
     * fixed column name. Only the value 1 is bound, which selects the rows whose flag is true.
     */
    private suspend fun loadWhere(flagColumn: String): List<ProcessedTab> = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT * FROM ProcessedTab WHERE $flagColumn = ?").use { statement ->
            statement.bindLong(1, 1L)
            val tabs = ArrayList<ProcessedTab>()
            while (statement.step()) {
                tabs.add(read(statement))
            }
            tabs
        }
    }

    suspend fun loadTab(id: String): ProcessedTab? = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT * FROM ProcessedTab WHERE id = ?").use { statement ->
            statement.bindText(1, id)
            // Returns the first matching row, or null when no row has that id.
            if (statement.step()) read(statement) else null
        }
    }

    suspend fun hasTab(id: String): Boolean = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT EXISTS(SELECT 1 FROM ProcessedTab WHERE id = ?)").use { statement ->
            statement.bindText(1, id)
            // EXISTS yields 0 or 1, and a step that returns no row also gives false.
            statement.step() && statement.getBoolean(0)
        }
    }

    /**
     * Runs block inside a Room transaction and returns its result.
     */
    suspend fun <R> withTransaction(block: suspend () -> R): R =
        performInTransactionSuspending(database) { block() }

    // Columns in the order of the ProcessedTab table: id, name, showAddDialog, showDeleteDialog.
    private fun read(statement: SQLiteStatement): ProcessedTab = ProcessedTab(
        id = statement.getText(0),
        name = statement.getText(1),
        showAddDialog = statement.getBoolean(2),
        showDeleteDialog = statement.getBoolean(3)
    )

    companion object
}
