package app.data.database

import androidx.room.RoomDatabase
import app.database.queries.SqlAdapter

class PushDataIdDao(private val __db: RoomDatabase) : MigrationDao {

    private val database: RoomDatabase = __db

    override val db: RoomDatabase get() = database

    /**
     * The adapter is public, so code outside this DAO can use it directly.
     */
    val adapter = SqlAdapter(12)
    companion object
}
