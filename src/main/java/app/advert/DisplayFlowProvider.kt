package app.advert

import app.badge.flow.FlowAdapter
import app.badge.flow.SettingSnapshotAction
import ca.AdDisplayId
import ads.cache.AdViewCache

class DisplayFlowProvider(
    val repository: AdViewCache,
) {
    /**
     * Each call wraps the cached ad entries for displayId in a new adapter.
     */
    fun observeDisplay(displayId: AdDisplayId): FlowAdapter =
        FlowAdapter(SettingSnapshotAction(17, repository.advertisementCacheDataSource.adEntries, displayId), 6)
}
