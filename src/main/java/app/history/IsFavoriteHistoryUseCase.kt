/*
 * Emits whether the favourite-history flag is set in the my-list preferences, again after each
 * store change; a missing key reads as false.
 */
package app.history

import app.mylist.MyListDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class IsFavoriteHistoryUseCase @Inject constructor(private val myListDataStore: MyListDataStore) {
    fun observe(): Flow<Boolean> =
        myListDataStore.dataStore.data.map { it[MyListDataStore.hasFavoriteHistory] == true }
}
