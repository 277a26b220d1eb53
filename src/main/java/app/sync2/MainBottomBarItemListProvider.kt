package app.sync2

import app.callbacks2.GetMainBottomBarItemListUseCase
import javax.inject.Inject

class MainBottomBarItemListProvider @Inject constructor(
    private val getMainBottomBarItemListUseCase: GetMainBottomBarItemListUseCase
) : IsMyListFeatureEnabledUseCase {

}
