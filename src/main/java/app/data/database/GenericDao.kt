package app.data.database

import androidx.room.RoomDatabase
import app.database.queries.SqlAdapter

class GenericDao(private val __db: RoomDatabase) {
    /**
     * One adapter is created per DAO instance and reused for its lifetime.
     */
    private val adapter = SqlAdapter(13)
    companion object
}
