/*
 * Holds one Room upsert adapter built from an insert adapter and an update adapter, so a row whose
 * insert conflicts is written by an update instead.
 */
package app.data.database

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import app.database.queries.SqlAdapter
import app.database.update.UpdateAdapter

class ConfigDao(private val __db: RoomDatabase) {
    private val loader = EntityUpsertAdapter(SqlAdapter(10), UpdateAdapter(18))
    companion object
}
