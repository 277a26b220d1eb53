package com.ixvano.android.dmenunews.data.common.room

import c9.v_2
import app.ui3.g_2
import da.q_2
import dao.AdMoviePlayer
import app.data.database.AlreadyReadNewsDao
import app.data.database.BrowsingHistoryDao
import dao.Credentials
import app.data.database.FavoriteArticleDao
import app.data.database.ProcessedTabDao
import app.data.database.PushDataIdDao
import app.data.database.UserTabDao
import app.core.AppDatabaseDaoFactory
import kotlin.reflect.KClass

class AppDatabase_Impl: AppDatabase() {

    /**
     * Holder N passes index N-1 to the factory, in AppDatabase's accessor order. Each accessor's
     * cast must match its holder's index, or the first call throws ClassCastException. lazy builds
     * each DAO once, on first access.
     */
    val dao1Holder: Lazy<Any> = lazy(AppDatabaseDaoFactory(this, 0))
    val dao2Holder: Lazy<Any> = lazy(AppDatabaseDaoFactory(this, 1))
    val dao3Holder: Lazy<Any> = lazy(AppDatabaseDaoFactory(this, 2))
    val dao4Holder: Lazy<Any> = lazy(AppDatabaseDaoFactory(this, 3))
    val dao5Holder: Lazy<Any> = lazy(AppDatabaseDaoFactory(this, 4))
    val dao6Holder: Lazy<Any> = lazy(AppDatabaseDaoFactory(this, 5))
    val dao7Holder: Lazy<Any> = lazy(AppDatabaseDaoFactory(this, 6))
    val dao8Holder: Lazy<Any> = lazy(AppDatabaseDaoFactory(this, 7))

    /**
     * The passed map is ignored; the result is always an empty list.
     */
    override fun c(autoMigrationSpecs: LinkedHashMap<KClass<*>, Any>): List<Any> {
        return ArrayList()
    }

    override fun d():g_2 {
        // Both maps stay empty; only the eight table names below are passed on.
        val tableMap = mutableMapOf<String, Set<String>>()
        val viewMap = mutableMapOf<String, Set<String>>()
        return g_2(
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
    override fun e():v_2 {
        return q_2(this)
    }
    /**
     * A new, empty set is returned on every call.
     */
    override fun i(): Set<KClass<*>> {
        return mutableSetOf<KClass<*>>()
    }

    // None of the DAOs needs a type converter.
    override fun j(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        // Keys are inserted in the same order as the holder indices 0 to 7.
        val _daoMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        _daoMap[UserTabDao::class] = emptyList()
        _daoMap[ProcessedTabDao::class] = emptyList()
        _daoMap[Credentials::class] = emptyList()
        _daoMap[AlreadyReadNewsDao::class] = emptyList()
        _daoMap[PushDataIdDao::class] = emptyList()
        _daoMap[AdMoviePlayer::class] = emptyList()
        _daoMap[FavoriteArticleDao::class] = emptyList()
        _daoMap[BrowsingHistoryDao::class] = emptyList()
        return _daoMap
    }

    override fun alreadyReadNewsDao(): AlreadyReadNewsDao {
        return dao4Holder.value as AlreadyReadNewsDao
    }
    override fun browsingHistoryDao(): BrowsingHistoryDao {
        return dao8Holder.value as BrowsingHistoryDao
    }
    override fun favoriteArticleDao(): FavoriteArticleDao {
        return dao7Holder.value as FavoriteArticleDao
    }
    override fun adMoviePlayer(): AdMoviePlayer {
        return dao6Holder.value as AdMoviePlayer
    }
    override fun processedTabDao(): ProcessedTabDao {
        return dao2Holder.value as ProcessedTabDao
    }
    override fun pushDataIdDao(): PushDataIdDao {
        return dao5Holder.value as PushDataIdDao
    }
    override fun credentials(): Credentials {
        return dao3Holder.value as Credentials
    }
    override fun userTabDao(): UserTabDao {
        return dao1Holder.value as UserTabDao
    }
}
