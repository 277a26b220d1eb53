/*
 * Turns each list of user tabs into one status: it counts keyword, region and provider tabs, reads
 * six stored flags once each, and emits everything downstream. For three flags, a false value with
 * matching tabs present first triggers a repository call, and the status then reports true without
 * reading the store again.
 */
package app.settings2

import app.badge.flow.DataFlowMapper
import app.ranking.UserTab
import app.tabs2.UserTabsStatusInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class UserTabStateEmitter(
    val downstream: FlowCollector<UserTabsStatusInfo>,
    val sources: UserTabSources
) : FlowCollector<List<UserTab>> {

    override suspend fun emit(value: List<UserTab>) {
        // The counts and value.size all come from the same list, so they always describe one
        // snapshot.
        val keywordMasterTabCount = value.count { it.id.hasSubsPrefix }
        val regionTabCount = value.count { it.id.hasRegionPrefix }
        val mediaTabCount = value.count { it.id.isProvider }

        // Each stored flag is read through the mapper; the number selects which flag.
        val isTabWasAdded = DataFlowMapper(sources.userTabRepository.dataStoreProvider.database.data, 6).first()

        val isTabWasRemoved = DataFlowMapper(sources.userTabRepository.dataStoreProvider.database.data, 11).first()

        val isRegionTabWasAdded = DataFlowMapper(sources.userTabRepository.dataStoreProvider.database.data, 10).first()

        var isMediaTabWasAdded = DataFlowMapper(sources.userTabRepository.dataStoreProvider.database.data, 8).first()

        // Example: the flag is false and one provider tab is present, so syncTabs runs once and
        // the status reports true; with no provider tab, the false flag passes through unchanged.
        if (!isMediaTabWasAdded && value.any { it.id.isProvider }) {
            sources.userTabRepository.syncTabs()
            isMediaTabWasAdded = true
        }

        var isKeywordTabWasAdded = DataFlowMapper(sources.userTabRepository.dataStoreProvider.database.data, 7).first()

        if (!isKeywordTabWasAdded && keywordMasterTabCount > 0) {
            sources.userTabRepository.rebuildTabs()
            isKeywordTabWasAdded = true
        }

        var isTabsRefreshed = DataFlowMapper(sources.userTabRepository.dataStoreProvider.database.data, 9).first()

        // Region tabs gate refreshTabs, while isRegionTabWasAdded is only read and passed on.
        if (!isTabsRefreshed && (regionTabCount > 0)) {
            sources.userTabRepository.refreshTabs()
            isTabsRefreshed = true
        }

        downstream.emit(
            UserTabsStatusInfo(
                isTabWasAdded,
                isTabWasRemoved,
                isRegionTabWasAdded,
                isMediaTabWasAdded,
                isKeywordTabWasAdded,
                isTabsRefreshed,
                value.size,
                keywordMasterTabCount,
                regionTabCount,
                mediaTabCount
            )
        )
    }
}
