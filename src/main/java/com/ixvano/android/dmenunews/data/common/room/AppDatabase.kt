/*
 * Declares the database as eight abstract DAO accessors on a RoomDatabase. AppDatabase_Impl
 * overrides each accessor to return one instance per database object, built lazily from its own
 * holder, so callers get DAOs through these methods and never construct them.
 */
package com.ixvano.android.dmenunews.data.common.room

import androidx.room.RoomDatabase
import app.data.database.ConfigDao
import app.data.database.AlreadyReadNewsDao
import app.data.database.BrowsingHistoryDao
import app.data.database.GenericDao
import app.data.database.FavoriteArticleDao
import app.data.database.ProcessedTabDao
import app.data.database.PushDataIdDao
import app.data.database.UserTabDao

abstract class AppDatabase:RoomDatabase() {
    abstract fun userTabDao(): UserTabDao
    abstract fun processedTabDao(): ProcessedTabDao
    abstract fun credentials(): GenericDao
    abstract fun alreadyReadNewsDao(): AlreadyReadNewsDao
    abstract fun pushDataIdDao(): PushDataIdDao
    abstract fun adMoviePlayer(): ConfigDao
    abstract fun favoriteArticleDao(): FavoriteArticleDao
    abstract fun browsingHistoryDao(): BrowsingHistoryDao
}
