package app.history

import androidx.datastore.preferences.core.edit
import app.mylist.MyListDataStore
import javax.inject.Inject

class SetFavoriteHistoryUseCase @Inject constructor(private val myListDataStore: MyListDataStore) {
    /** Records that an article was once added to the favourites; IsFavoriteHistoryUseCase reads it. */
    suspend fun setFavoriteHistory() {
        myListDataStore.dataStore.edit { it[MyListDataStore.hasFavoriteHistory] = true }
    }
}
