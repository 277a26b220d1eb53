package app.data.database

import androidx.room.RoomDatabase
import app.database.queries.SqlAdapter

class UserTabDao(private val __db: RoomDatabase) {

    private val database: RoomDatabase = __db

    /**
     * The adapter is built once at construction and shared by every call.
     */
    private val adapter = SqlAdapter(14)

    companion object
}
