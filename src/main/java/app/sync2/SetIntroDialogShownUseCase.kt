/*
 * Stores the value under the key IsMyListIntroShownUseCase reads; edit suspends until DataStore
 * has written it.
 */
package app.sync2

import androidx.datastore.preferences.core.edit
import app.mylist.MyListDataStore
import javax.inject.Inject

class SetIntroDialogShownUseCase @Inject constructor(private val myListDataStore: MyListDataStore) {
    suspend fun saveSetting(shown: Boolean) {
        myListDataStore.dataStore.edit { it[MyListDataStore.introDialogShown] = shown }
    }
}
