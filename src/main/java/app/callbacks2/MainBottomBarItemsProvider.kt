/*
 * Supplies the main bottom bar's tab list from the footer_tab_list config entry, falling back to a
 * fixed four-tab list when that entry can't be read or fails its check.
 */
package app.callbacks2

import com.ixvano.android.dmenunews.domain.remoteconfig.model.MainBottomBarItemList
import remoteconfig.RemoteConfigRepository
import ru.getConfigValue

class MainBottomBarItemsProvider(
    private val remoteConfigRepository: RemoteConfigRepository
) : GetMainBottomBarItemListUseCase {

    override fun getMainBottomBarItemList(): MainBottomBarItemList {
        val remoteList = remoteConfigRepository.getConfigValue<MainBottomBarItemList>("footer_tab_list").fold(
            onSuccess = { it },
            onFailure = { null }
        )
        val defaultList = MainBottomBarItemList(
            listOf(
                MainBottomBarItemList.MainBottomBarItemData("home", "ホーム"),
                MainBottomBarItemList.MainBottomBarItemData("timeline", "朝刊"),
                MainBottomBarItemList.MainBottomBarItemData("ranking", "ランキング"),
                MainBottomBarItemList.MainBottomBarItemData("campaign", "キャンペーン")
            )
        )
        // The remote list is returned only when it was read and isDefaultTabs() reports true; a
        // failed read and a false result both yield defaultList.
        return if (remoteList == null || !remoteList.isDefaultTabs()) {
            defaultList
        } else {
            remoteList
        }
    }
}
