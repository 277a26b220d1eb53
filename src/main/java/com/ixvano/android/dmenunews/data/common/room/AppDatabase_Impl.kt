/*
 * Supplies the concrete database behind AppDatabase at schema version 6, with eight tables, DAOs
 * built on first use, and table names passed to invalidation tracking. When the database is first
 * created, Room runs createAllTables, which also stores IDENTITY_HASH in room_master_table; on
 * each open, onOpen attaches the invalidation tracker to the connection. The eight table names are
 * repeated in createInvalidationTracker, createAllTables, dropAllTables and clearAllTables, so
 * adding or renaming a table means changing all four together. No migrations or auto-migrations
 * are provided.
 */
package com.ixvano.android.dmenunews.data.common.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.data.database.ConfigDao
import app.data.database.AlreadyReadNewsDao
import app.data.database.BrowsingHistoryDao
import app.data.database.GenericDao
import app.data.database.FavoriteArticleDao
import app.data.database.ProcessedTabDao
import app.data.database.PushDataIdDao
import app.data.database.UserTabDao
import app.core.AppDatabaseDaoFactory
import kotlin.reflect.KClass

class AppDatabase_Impl: AppDatabase() {

    /**
     * Each holder passes this database and a fixed index to AppDatabaseDaoFactory and runs it only
     * on the first read of value; lazy's default synchronized mode gives concurrent callers the
     * same instance. Each index must match the cast in the accessor that reads that holder, for
     * example index 3 in dao4Holder is cast to AlreadyReadNewsDao.
     */
    val dao1Holder: Lazy<Any> = lazy(AppDatabaseDaoFactory(this, 0))
    val dao2Holder: Lazy<Any> = lazy(AppDatabaseDaoFactory(this, 1))
    val dao3Holder: Lazy<Any> = lazy(AppDatabaseDaoFactory(this, 2))
    val dao4Holder: Lazy<Any> = lazy(AppDatabaseDaoFactory(this, 3))
    val dao5Holder: Lazy<Any> = lazy(AppDatabaseDaoFactory(this, 4))
    val dao6Holder: Lazy<Any> = lazy(AppDatabaseDaoFactory(this, 5))
    val dao7Holder: Lazy<Any> = lazy(AppDatabaseDaoFactory(this, 6))
    val dao8Holder: Lazy<Any> = lazy(AppDatabaseDaoFactory(this, 7))

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // An empty list leaves Room with no auto-migrations to apply.
        return ArrayList()
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps stay empty, so the tracker has no alternate table names and knows of no views.
        val tableMap = mutableMapOf<String, String>()
        val viewMap = mutableMapOf<String, Set<String>>()
        // These names must match the tables created in createAllTables exactly, because change
        // notifications are keyed by table name.
        return InvalidationTracker(
            this,
            tableMap,
            viewMap,
            "UserTab", 
            "ProcessedTab", 
            "search_news_history",
            "AlreadyReadNews",
            "PushDataId",
            "keyword_recommend",
            "favorite_articles",
            "browsing_history"
        )
    }
    override fun createOpenDelegate(): RoomOpenDelegate {
        // The 6 is the schema version, and the same hash is given as both the identity hash and
        // the legacy hash that an opened file's stored value is checked against.
        return object : RoomOpenDelegate(6, IDENTITY_HASH, IDENTITY_HASH) {
            override fun createAllTables(connection: SQLiteConnection) {
                // The column `order` must stay backquoted because ORDER is an SQL keyword, and IF
                // NOT EXISTS makes a repeated run leave existing tables untouched.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `UserTab` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `isSortable` INTEGER NOT NULL, `isDeletable` INTEGER NOT NULL, `order` INTEGER NOT NULL, `visited` INTEGER NOT NULL, `showAddNoticeBanner` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `ProcessedTab` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `showAddDialog` INTEGER NOT NULL, `showDeleteDialog` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Because the key is the (word, categoryId) pair, one word can have a row per
                // category, but the same pair is always one row.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `search_news_history` (`word` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`word`, `categoryId`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `AlreadyReadNews` (`categoryId` TEXT NOT NULL, `articleId` TEXT NOT NULL, PRIMARY KEY(`categoryId`, `articleId`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `PushDataId` (`serviceId` TEXT NOT NULL, `dataId` TEXT NOT NULL, PRIMARY KEY(`serviceId`, `dataId`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `keyword_recommend` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `count` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // This table has the same columns as browsing_history except saved_at in place of
                // viewed_at, and in both tables thumbnail_url and video_duration are the only
                // nullable columns.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_articles` (`articleId` TEXT NOT NULL, `saved_at` INTEGER NOT NULL, `article_title` TEXT NOT NULL, `article_url` TEXT NOT NULL, `thumbnail_url` TEXT, `published_date` INTEGER NOT NULL, `video_duration` TEXT, PRIMARY KEY(`articleId`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `browsing_history` (`articleId` TEXT NOT NULL, `viewed_at` INTEGER NOT NULL, `article_title` TEXT NOT NULL, `article_url` TEXT NOT NULL, `thumbnail_url` TEXT, `published_date` INTEGER NOT NULL, `video_duration` TEXT, PRIMARY KEY(`articleId`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Writing the fixed id 42 with INSERT OR REPLACE keeps exactly one row holding the
                // current hash, even if this runs again.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                // The list holds the same eight tables as clearAllTables, and room_master_table is
                // not dropped, so the next createAllTables overwrites its single row.
                for (table in listOf("UserTab", "ProcessedTab", "search_news_history", "AlreadyReadNews", "PushDataId", "keyword_recommend", "favorite_articles", "browsing_history")) {
                    connection.execSQL("DROP TABLE IF EXISTS `" + table + "`")
                }
            }

            override fun onCreate(connection: SQLiteConnection) {}

            override fun onOpen(connection: SQLiteConnection) {
                // Passing the open connection to the tracker starts change tracking for the tables
                // listed in createInvalidationTracker.
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {}

            override fun onPostMigrate(connection: SQLiteConnection) {}

            /**
             * Reports the schema as valid on every open without reading from the connection.
             */
            override fun onValidateSchema(connection: SQLiteConnection): ValidationResult = ValidationResult(true, null)
        }
    }

    override fun clearAllTables() {
        // Unlike dropAllTables, this deletes rows but keeps the tables. The false flag says no
        // foreign keys need handling, which fits a schema where no table declares one.
        performClear(false, "UserTab", "ProcessedTab", "search_news_history", "AlreadyReadNews", "PushDataId", "keyword_recommend", "favorite_articles", "browsing_history")
    }
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        // An empty set means no AutoMigrationSpec classes are required.
        return mutableSetOf<KClass<out AutoMigrationSpec>>()
    }

    // None of the DAOs needs a type converter.
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        // A LinkedHashMap keeps the DAO entries in the order they are inserted.
        val _daoMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        _daoMap[UserTabDao::class] = emptyList()
        _daoMap[ProcessedTabDao::class] = emptyList()
        _daoMap[GenericDao::class] = emptyList()
        _daoMap[AlreadyReadNewsDao::class] = emptyList()
        _daoMap[PushDataIdDao::class] = emptyList()
        _daoMap[ConfigDao::class] = emptyList()
        _daoMap[FavoriteArticleDao::class] = emptyList()
        _daoMap[BrowsingHistoryDao::class] = emptyList()
        return _daoMap
    }

    override fun alreadyReadNewsDao(): AlreadyReadNewsDao {
        // Each accessor casts its holder's value to the DAO type, so an index that does not match
        // its holder would throw ClassCastException on the first call.
        return dao4Holder.value as AlreadyReadNewsDao
    }
    override fun browsingHistoryDao(): BrowsingHistoryDao {
        return dao8Holder.value as BrowsingHistoryDao
    }
    override fun favoriteArticleDao(): FavoriteArticleDao {
        return dao7Holder.value as FavoriteArticleDao
    }
    override fun adMoviePlayer(): ConfigDao {
        return dao6Holder.value as ConfigDao
    }
    override fun processedTabDao(): ProcessedTabDao {
        return dao2Holder.value as ProcessedTabDao
    }
    override fun pushDataIdDao(): PushDataIdDao {
        return dao5Holder.value as PushDataIdDao
    }
    override fun credentials(): GenericDao {
        return dao3Holder.value as GenericDao
    }
    override fun userTabDao(): UserTabDao {
        return dao1Holder.value as UserTabDao
    }

    companion object {
        /** Identity of the version 6 schema written by createAllTables. */
        private const val IDENTITY_HASH = "c3f1a0d2e6b84a7f9e2d5b1c0a9f8e76"
    }
}
