package app.mylist

import keys.booleanKey
import keys.stringKey
import repository.MyListDataStoreRepository
import app.store.DataStoreHolder

/**
 * Class that abstracts the my list data store.
 */
class MyListDataStoreRepositoryImpl(val dataStore: DataStoreHolder) : MyListDataStoreRepository {
    /**
     * These string names are the stored keys, so renaming one leaves values saved under the old
     * name unread.
     */
    companion object {
        val introDialogShown = booleanKey("mylist_intro_dialog_shown")
        val favoriteTooltipShown = booleanKey("mylist_article_detail_favorite_tooltip_shown")
        val sortFavorite = stringKey("mylist_favorite_sort_order")
        val sortHistory = stringKey("mylist_history_sort_order")
        val hasFavoriteHistory = booleanKey("mylist_has_favorite_history")
    }
}
