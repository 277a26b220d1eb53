/*
 * Supplies the main bottom-bar item list by delegating to GetMainBottomBarItemListUseCase through
 * the IsMyListFeatureEnabledUseCase invoke contract.
 */
package app.sync2

import app.callbacks2.GetMainBottomBarItemListUseCase
import com.ixvano.android.dmenunews.domain.remoteconfig.model.MainBottomBarItemList
import javax.inject.Inject

class MainBottomBarItemListProvider @Inject constructor(
    private val getMainBottomBarItemListUseCase: GetMainBottomBarItemListUseCase
) : IsMyListFeatureEnabledUseCase {
    /**
     * The function does not suspend, so callers receive the delegate's list directly.
     */
    override fun invoke(): MainBottomBarItemList = getMainBottomBarItemListUseCase.getMainBottomBarItemList()
}
