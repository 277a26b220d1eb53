package app.startup

import app.badge.flow.m1_2
import javax.inject.Inject
import flow.continuation.CaseSwitchFlow
import app.storage3.PreferenceRepository
import app.activitystack2.Repository

class LaunchCountUseCase @Inject constructor(
    private val applicationLaunchInfoRepository: Repository,
) {
    /**
     * Any throwable, including a failed cast or read, comes back as a failed Result instead of
     * propagating.
     */
    suspend fun countDataItems(): Result<Int> = runCatching {
        val data = (applicationLaunchInfoRepository as PreferenceRepository).dataSource.storage.dataStore.data
        m1_2.s(CaseSwitchFlow(data, 5))
    }
}
