/*
 * Fetches the default tab configuration for Android at the current OS and app version and builds
 * TabGroups from it. Regular rows become DefaultTab values, which then pass through
 * tabVisibilityHelper.filterAndAddFollow. Force-tab rows become ForceTab2 values with a placement,
 * and the urgent-subscription flag is passed through unchanged. Any exception from the fetch or
 * the mapping is returned as a failed Result.
 */
package app.continuations

import api.DefaultTabService
import app.config3.AppVersion
import app.ranking.AddPlaceLocation
import app.ranking.DefaultTab
import app.ranking.ForceTab2
import app.ranking.TabGroups
import app.tabs2.TabId
import media.json.ApiConfig
import repository.DefaultTabRepository
import visibility.TabVisibilityHelper

class DefaultTabsRepository(
    private val apiConfig: ApiConfig,
    private val defaultTabApiService: DefaultTabService,
    private val tabVisibilityHelper: TabVisibilityHelper,
) : DefaultTabRepository {
    override suspend fun getDefaultTabs(): Result<TabGroups> = runCatching {
        val response =
            defaultTabApiService.fetchDefaultTabs(
                "android",
                AppVersion.osVersion, AppVersion.appVersion
            )

        /** 通常のデフォルトタブ。 */
        val defaultTabs: List<DefaultTab> =
                response.rows.map { row ->
                    row.items.first().let {
                        val id = TabId(it.id)
                        // Only the first item of each row is read, and an empty items list throws,
                        // which fails the whole call. The action maps as follows: "undeletable"
                        // gives a tab that is sortable but not deletable, "unsortable" gives
                        // neither, and any other value gives both.
                        val isDeletable = (it.action != "undeletable" && it.action != "unsortable")
                        val isSortable = it.action != "unsortable"
                        DefaultTab(
                            id = id,
                            name = it.title,
                            isSortable = isSortable,
                            isDeletable = isDeletable
                        )
                    }
                }.let {
                    // The mapped list is copied into a new ArrayList before it goes to the helper.
                    tabVisibilityHelper.filterAndAddFollow(ArrayList(it))
                }

        /** 強制タブ */
        val forceTabs =
                response.forceTab.map { row ->
                    row.items.first().let {
                        val id = TabId(it.id)
                        val isDeletable = it.action != "undeletable" && it.action != "unsortable"
                        val isSortable = it.action != "unsortable"
                        // isForce is true only when followUnfollowType is exactly 0.
                        val mustFollow = it.followUnfollowType == 0

                        val addPositionType =
                            when (it.displayAreaFlag) {
                                0 -> AddPlaceLocation.FIRST
                                1 -> AddPlaceLocation.LAST
                                else -> AddPlaceLocation.LIVE
                            }
                        ForceTab2(
                            id = id,
                            name = it.title,
                            isSortable = isSortable,
                            isDeletable = isDeletable,
                            isForce = mustFollow,
                            addPlaceLocation = addPositionType
                        )
                    }
                }
        val shouldSubscribePersonalizedUrgent = response.shouldSubscribePersonalizeUrgent
        TabGroups(defaultTabs, forceTabs, shouldSubscribePersonalizedUrgent)
    }
}
