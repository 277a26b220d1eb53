package app.sync2

import app.badge.flow.SuspendAction
import app.mylist.MyListDataStore
import app.mylist.MyListLocalRepository
import app.util3.AppUtils
import javax.inject.Inject

class SyncMyListUseCase @Inject constructor(private val myListRepository: MyListLocalRepository) {
    suspend fun syncMyList() {
        // The repository must be a MyListDataStore; any other implementation throws
        // ClassCastException here.
        AppUtils.runWithContext(
            (myListRepository.myListDataStoreRepository as MyListDataStore).dataStore,
            SuspendAction()
        )
    }
}
