/*
 * Holds the preferences keys for the my list screens and exposes the holder's store. It has
 * boolean keys for the intro dialog flag, the favorite tooltip flag and the favorite history flag,
 * and string keys for the favorite and history sort orders.
 */
package app.mylist

import androidx.datastore.preferences.core.booleanPreferencesKey as booleanKey
import androidx.datastore.preferences.core.stringPreferencesKey as stringKey
import app.mylist.datastore.MyListDataStoreRepository
import app.database.SdkDatabaseHolder

/**
 * Class that abstracts the my list data store.
 */
class MyListDataStore(dataStoreHolder: SdkDatabaseHolder) : MyListDataStoreRepository {
    /**
     * Taken from the holder once, when the object is built.
     */
    val dataStore = dataStoreHolder.database

    companion object {
        @JvmField val introDialogShown = booleanKey("mylist_intro_dialog_shown")
        @JvmField val favoriteTooltipShown = booleanKey("mylist_article_detail_favorite_tooltip_shown")
        /**
         * Sort orders are kept as text, so readers must map the stored string back to an order.
         */
        @JvmField val sortFavorite = stringKey("mylist_favorite_sort_order")
        @JvmField val sortHistory = stringKey("mylist_history_sort_order")
        @JvmField val hasFavoriteHistory = booleanKey("mylist_has_favorite_history")
    }
}
