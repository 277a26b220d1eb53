/*
 * Keeps the user's tabs in the UserTab table. Tabs are read in display order, the whole set can be
 * swapped at once, and single-row updates and deletes pass a DatabaseAction to a Room write
 * transaction. That action runs its statement on the transaction's connection with the tab id
 * bound.
 */
package app.data.database

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import news.store.UserTab
import app.database.queries.SqlAdapter

class UserTabDao(private val __db: RoomDatabase) : MigrationDao {

    private val database: RoomDatabase = __db

    override val db: RoomDatabase get() = database

    private val adapter = SqlAdapter(14)

    /** All tabs in their display order. */
    suspend fun getAll(): List<UserTab> = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT * FROM UserTab ORDER BY `order` ASC").use { statement ->
            val tabs = ArrayList<UserTab>()
            // Columns are read by position, and order is quoted because it is an SQL keyword. A
            // table with a different column order would fill the wrong fields.
            while (statement.step()) {
                tabs.add(
                    UserTab(
                        id = statement.getText(0),
                        name = statement.getText(1),
                        isSortable = statement.getBoolean(2),
                        isDeletable = statement.getBoolean(3),
                        order = statement.getInt(4),
                        visited = statement.getBoolean(5),
                        showAddNoticeBanner = statement.getBoolean(6)
                    )
                )
            }
            tabs
        }
    }

    /** Replaces the stored tabs with [tabs] in one transaction. */
    suspend fun setAll(vararg tabs: UserTab) = performSuspending(database, false, true) { connection ->
        connection.execSQL("DELETE FROM UserTab")
        // The clear and the refill run in the same write transaction, so they are committed
        // together. Calling this with no tabs leaves the table empty.
        adapter.insert(connection, tabs)
    }

    /**
     * Deletes the row with this id through kind 1; deleteUserTabById does exactly the same.
     */
    suspend fun deleteUserTab(id: String) = performSuspending(database, false, true, DatabaseAction(id, 1))

    suspend fun deleteUserTabById(id: String) = performSuspending(database, false, true, DatabaseAction(id, 1))

    /**
     * Sets visited to 1 for this tab through kind 0.
     */
    suspend fun markVisited(id: String) = performSuspending(database, false, true, DatabaseAction(id, 0))

    /** The tab's add-notice banner is dropped (it is removed from view with an animation). */
    suspend fun markTabForRemoval(id: String) = performSuspending(database, false, true, DatabaseAction(id, 2))

    companion object
}
