package app.data.database

import androidx.room.RoomDatabase
import app.database.queries.SqlAdapter

class FavoriteArticleDao(private val __db: RoomDatabase) {
    /**
     * The adapter is built once at construction and shared by every call.
     */
    private val adapter = SqlAdapter(9)

    companion object
}
