package com.ixvano.android.dmenunews.data.common.room

import app.ui3.u_2
import dao.AdMoviePlayer
import app.data.database.AlreadyReadNewsDao
import app.data.database.BrowsingHistoryDao
import dao.Credentials
import app.data.database.FavoriteArticleDao
import app.data.database.ProcessedTabDao
import app.data.database.PushDataIdDao
import app.data.database.UserTabDao

/**
 * Accessors are declared in the same order as the AppDatabaseDaoFactory indices 0 to 7 in
 * AppDatabase_Impl. A new DAO needs an accessor here plus a holder, an override and a map entry
 * there.
 */
abstract class AppDatabase:u_2() {
    abstract fun userTabDao(): UserTabDao
    abstract fun processedTabDao(): ProcessedTabDao
    abstract fun credentials(): Credentials
    abstract fun alreadyReadNewsDao(): AlreadyReadNewsDao
    abstract fun pushDataIdDao(): PushDataIdDao
    abstract fun adMoviePlayer(): AdMoviePlayer
    abstract fun favoriteArticleDao(): FavoriteArticleDao
    abstract fun browsingHistoryDao(): BrowsingHistoryDao
}
