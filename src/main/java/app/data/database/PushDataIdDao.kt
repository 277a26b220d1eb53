/*
 * Keeps one data id per push service id in the PushDataId table. insertOrUpdate deletes and then
 * inserts inside one write transaction. find and findFlow share the same read, and the flow
 * re-runs it each time the PushDataId table changes.
 */
package app.data.database

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.database.queries.SqlAdapter
import kotlinx.coroutines.flow.Flow
import news.store.PushDataId

class PushDataIdDao(private val __db: RoomDatabase) : MigrationDao {

    private val database: RoomDatabase = __db

    override val db: RoomDatabase get() = database

    val adapter = SqlAdapter(12)

    // The stored data id of the push kind [serviceId] (one row per kind: insertOrUpdate replaces it).
    suspend fun find(serviceId: String): PushDataId? = performSuspending(database, true, false) { connection ->
        read(connection, serviceId)
    }

    /**
     * Emits the current row, or null when there is none, and emits again after each write to the
     * table.
     */
    fun findFlow(serviceId: String): Flow<PushDataId?> = createFlow(database, false, arrayOf("PushDataId")) { connection ->
        read(connection, serviceId)
    }

    suspend fun insertOrUpdate(pushDataId: PushDataId) = performSuspending(database, false, true) { connection ->
        connection.prepare("DELETE FROM PushDataId WHERE serviceId = ?").use { statement ->
            statement.bindText(1, pushDataId.serviceId)
            // The delete must come before the insert in the same transaction, so the old row for
            // this serviceId is gone by the time the new one is added.
            statement.step()
        }
        adapter.insert(connection, pushDataId)
    }

    private fun read(connection: SQLiteConnection, serviceId: String): PushDataId? =
        connection.prepare("SELECT serviceId, dataId FROM PushDataId WHERE serviceId = ? LIMIT 1").use { statement ->
            statement.bindText(1, serviceId)
            // LIMIT 1 returns only the first row, even if several rows share the serviceId.
            if (statement.step()) PushDataId(serviceId = statement.getText(0), dataId = statement.getText(1)) else null
        }

    companion object
}
