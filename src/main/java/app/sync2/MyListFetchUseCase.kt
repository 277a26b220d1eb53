package app.sync2

import app.mylist.MyListDataStore
import app.mylist.MyListLocalRepository
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class MyListFetchUseCase @Inject constructor(private val myListRepository: MyListLocalRepository) {
    /** Whether the article-detail favourite tooltip was shown (SyncMyListUseCase sets it). */
    suspend fun isFavoriteTooltipShown(): Boolean =
        (myListRepository.myListDataStoreRepository as MyListDataStore).dataStore.data.first()[MyListDataStore.favoriteTooltipShown] == true
}
