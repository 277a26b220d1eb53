/*
 * Reads one DataStore snapshot; a missing introDialogShown entry is null, and == true turns that
 * into false.
 */
package app.sync2

import app.mylist.MyListDataStore
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class IsMyListIntroShownUseCase @Inject constructor(private val myListDataStore: MyListDataStore) {
    suspend fun isMyListIntroShown(): Boolean =
        myListDataStore.dataStore.data.first()[MyListDataStore.introDialogShown] == true
}
