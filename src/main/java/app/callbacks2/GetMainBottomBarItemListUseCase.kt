package app.callbacks2

import com.ixvano.android.dmenunews.domain.remoteconfig.model.MainBottomBarItemList

/**
 * Gives the items of the main bottom bar.
 */
interface GetMainBottomBarItemListUseCase {
    fun getMainBottomBarItemList(): MainBottomBarItemList
}
