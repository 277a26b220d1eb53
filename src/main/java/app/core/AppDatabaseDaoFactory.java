/*
 * Supplies DAO objects over one generated Room database through the Kotlin Function0 interface.
 * Each instance pairs the database with an integer index, and invoke() builds a new DAO of the
 * type that index selects, so this one class serves all eight DAO types.
 */
package app.core;

import com.ixvano.android.dmenunews.data.common.room.AppDatabase_Impl;

import kotlin.jvm.functions.Function0;

import app.data.database.AlreadyReadNewsDao;
import app.data.database.ConfigDao;
import app.data.database.BrowsingHistoryDao;
import app.data.database.GenericDao;
import app.data.database.FavoriteArticleDao;
import app.data.database.ProcessedTabDao;
import app.data.database.PushDataIdDao;
import app.data.database.UserTabDao;

public final class AppDatabaseDaoFactory implements Function0<Object> {

    public final AppDatabase_Impl database;
    /**
     * Selects the DAO in invoke(): 0 to 6 map to the seven explicit cases, and any other value
     * falls through to BrowsingHistoryDao.
     */
    public final int index;

    public AppDatabaseDaoFactory(AppDatabase_Impl database, int index) {
        this.index = index;
        this.database = database;
    }

    // Creates the DAO selected by the index given at construction.
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                return new UserTabDao(this.database);
            }
            case 1: {
                return new ProcessedTabDao(this.database);
            }
            case 2: {
                return new GenericDao(this.database);
            }
            case 3: {
                return new AlreadyReadNewsDao(this.database);
            }
            case 4: {
                return new PushDataIdDao(this.database);
            }
            case 5: {
                return new ConfigDao(this.database);
            }
            case 6: {
                return new FavoriteArticleDao(this.database);
            }
            // Also catches 7 and every out-of-range index, so -1 or 42 yield a BrowsingHistoryDao
            // rather than an error.
            default: {
                return new BrowsingHistoryDao(this.database);
            }
        }
    }
}
