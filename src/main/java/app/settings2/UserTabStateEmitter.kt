package app.settings2

import app.badge.flow.Collector
import app.badge.flow.DataFlowMapper
import app.badge.flow.FlowUtils
import app.ranking.UserTab
import app.tabs2.UserTabsStatusInfo

/**
 * Turns each tab list into one UserTabsStatusInfo for downstream.
 */
class UserTabStateEmitter(
    val downstream: Collector<UserTabsStatusInfo>,
    val sources: UserTabSources
) : Collector<List<UserTab>> {

    override suspend fun emit(value: List<UserTab>) {
        // An empty list gives zero counts and skips every repository call below.
        val keywordMasterTabCount = value.count { it.info.isKeywordMasterTab }
        val regionTabCount = value.count { it.info.isRegionTab }
        val mediaTabCount = value.count { it.info.isMediaTab }

        // Each stored flag is read through the mapper; the number selects which flag.
        val isTabWasAdded = FlowUtils.first(DataFlowMapper(sources.userTabRepository.dataStore.store.source.getData(), 6)) as Boolean

        val isTabWasRemoved = FlowUtils.first(DataFlowMapper(sources.userTabRepository.dataStore.store.source.getData(), 11)) as Boolean

        val isRegionTabWasAdded = FlowUtils.first(DataFlowMapper(sources.userTabRepository.dataStore.store.source.getData(), 10)) as Boolean

        var isMediaTabWasAdded = FlowUtils.first(DataFlowMapper(sources.userTabRepository.dataStore.store.source.getData(), 8)) as Boolean

        // Syncs only when the stored flag is false and a media tab exists; the local flag then
        // becomes true so the status reports the sync without rereading the store.
        if (!isMediaTabWasAdded && value.any { it.info.isMediaTab }) {
            sources.userTabRepository.syncTabs()
            isMediaTabWasAdded = true
        }

        var isKeywordTabWasAdded = FlowUtils.first(DataFlowMapper(sources.userTabRepository.dataStore.store.source.getData(), 7)) as Boolean

        // Same rule: rebuild only while the flag is false and a keyword master tab exists.
        if (!isKeywordTabWasAdded && keywordMasterTabCount > 0) {
            sources.userTabRepository.rebuildTabs()
            isKeywordTabWasAdded = true
        }

        var isTabsRefreshed = FlowUtils.first(DataFlowMapper(sources.userTabRepository.dataStore.store.source.getData(), 9)) as Boolean

        // Same rule for region tabs and refreshTabs.
        if (!isTabsRefreshed && (regionTabCount > 0)) {
            sources.userTabRepository.refreshTabs()
            isTabsRefreshed = true
        }

        downstream.emit(
            UserTabsStatusInfo(
                isTabWasAdded = isTabWasAdded,
                isTabWasRemoved = isTabWasRemoved,
                isRegionTabWasRemoved = isRegionTabWasAdded,
                isMediaTabWasRemoved = isMediaTabWasAdded,
                isKeywordMasterTabWasRemoved = isKeywordTabWasAdded,
                isTabsRefreshed = isTabsRefreshed,
                totalCount = value.size,
                keywordMasterTabCount = keywordMasterTabCount,
                regionTabCount = regionTabCount,
                mediaTabCount = mediaTabCount
            )
        )
    }
}
