/*
 * Records in the my-list preferences DataStore that the favourite tooltip has been shown.
 */
package app.sync2

import androidx.datastore.preferences.core.edit
import app.mylist.MyListDataStore
import app.mylist.MyListLocalRepository
import javax.inject.Inject

class SyncMyListUseCase @Inject constructor(private val myListRepository: MyListLocalRepository) {
    /**
     * edit applies the change atomically and suspends until it is persisted, and the cast requires
     * a MyListDataStore repository.
     */
    suspend fun markFavoriteTooltipShown() {
        (myListRepository.myListDataStoreRepository as MyListDataStore).dataStore.edit {
            it[MyListDataStore.favoriteTooltipShown] = true
        }
    }
}
