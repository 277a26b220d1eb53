/*
 * The migration objects are run by hand against a bare SQLite database, not one built by Room.
 * open() creates an unnamed database whose onCreate lays down the version-3 UserTab table. Each
 * test then calls migrate() itself, in upgrade order. The helper's onUpgrade does nothing, so only
 * these explicit migrate calls change the schema.
 */
package app.settings

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings database migrations: the follow tab goes last once, and the 5->6 step adds favourites and history. */
@RunWith(RobolectricTestRunner::class)
class DatabaseMigrationTest {

    /**
     * A null name makes the helper open an in-memory database, so every call to open() gives a
     * new, empty database at version 3.
     */
    private fun open(): SupportSQLiteDatabase {
        val config = SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
            .name(null)
            .callback(object : SupportSQLiteOpenHelper.Callback(3) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    db.execSQL(
                        "CREATE TABLE UserTab (id TEXT PRIMARY KEY NOT NULL, name TEXT NOT NULL, isDeletable INTEGER NOT NULL, " +
                            "isSortable INTEGER NOT NULL, `order` INTEGER NOT NULL, visited INTEGER NOT NULL, showAddNoticeBanner INTEGER NOT NULL)"
                    )
                }

                // This is never reached, because the database is always created fresh at version 3
                // and so only onCreate runs.
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            })
            .build()
        return FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
    }

    @Test
    fun followTabIsAppendedOnceAfterTheExistingTabs() {
        val db = open()
        // There are two existing tabs, with orders 1 and 2, and the migration must place the
        // follow tab after them.
        db.execSQL("INSERT INTO UserTab VALUES ('genre_top', 'トップ', 0, 0, 1, 1, 0), ('genre_nation', '国内', 1, 1, 2, 0, 0)")
        DatabaseMigrations.MIGRATION_3_4.migrate(db)
        // The migration runs a second time on purpose, and the row count of 3 below shows it added
        // no second follow row.
        DatabaseMigrations.MIGRATION_3_4.migrate(db)
        db.query("SELECT id, `order`, isDeletable, showAddNoticeBanner FROM UserTab ORDER BY `order`").use { c ->
            assertEquals(3, c.count)
            c.moveToLast()
            assertEquals("follow", c.getString(0))
            // The follow tab's order is 3, one past the highest existing order of 2.
            assertEquals(3, c.getInt(1))
            // The follow tab is stored as deletable, with its add-notice banner flag set.
            assertEquals(1, c.getInt(2))
            assertEquals(1, c.getInt(3))
        }
    }

    @Test
    fun lastStepCreatesFavouritesAndHistory() {
        val db = open()
        // This runs 4->5 and then 5->6 over the version-3 schema. The inserts below succeed only
        // if the three tables exist with seven, seven and four columns.
        DatabaseMigrations.MIGRATION_4_5.migrate(db)
        DatabaseMigrations.MIGRATION_5_6.migrate(db)
        db.execSQL("INSERT INTO favorite_articles VALUES ('a1', 1, 't', 'u', NULL, 2, NULL)")
        db.execSQL("INSERT INTO browsing_history VALUES ('a1', 1, 't', 'u', NULL, 2, NULL)")
        db.execSQL("INSERT INTO keyword_recommend VALUES ('k1', 'word', 1, 3)")
        // Only the favourites count is asserted; the other two inserts pass just by not throwing.
        db.query("SELECT count(*) FROM favorite_articles").use { c -> c.moveToFirst(); assertEquals(1, c.getInt(0)) }
    }
}
