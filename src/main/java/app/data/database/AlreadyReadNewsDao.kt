package app.data.database

import androidx.room.RoomDatabase
import app.database.queries.SqlAdapter

class AlreadyReadNewsDao(private val __db: RoomDatabase) : MigrationDao {

    private val database: RoomDatabase = __db

    override val db: RoomDatabase get() = database

    /**
     * One adapter is created per DAO instance and reused for its lifetime.
     */
    private val adapter = SqlAdapter(7)

    companion object
}
