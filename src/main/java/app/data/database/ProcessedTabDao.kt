package app.data.database

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.database.queries.SqlAdapter
import news.store.ProcessedTab

class ProcessedTabDao(private val __db: RoomDatabase): WebViewViewModel {

    private val database: RoomDatabase = __db

    private val adapter = SqlAdapter(11)

    /**
     * 書き込みトランザクション内で実行する
     */
    suspend fun runInTransaction(tab: ProcessedTab) {
        // false requests a writable connection, and true wraps the insert in a transaction that is
        // rolled back if it throws.
        performSuspending(database, false, true) { connection ->
            adapter.insert(connection, tab)
        }
    }

    companion object
}
