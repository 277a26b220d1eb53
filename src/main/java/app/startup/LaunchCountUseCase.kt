/*
 * Collects the data store's data flow through SuspendBranch and returns the first emitted value as
 * an Int in a Result.
 */
package app.startup

import app.suspend2.SuspendBranch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import javax.inject.Inject
import app.storage3.PreferenceRepository
import app.activitystack2.Repository

class LaunchCountUseCase @Inject constructor(
    private val applicationLaunchInfoRepository: Repository,
) {
    /**
     * A failed cast, an empty flow or a non-Int value becomes a failure Result instead of an
     * exception.
     */
    suspend fun countDataItems(): Result<Int> = runCatching {
        val data = (applicationLaunchInfoRepository as PreferenceRepository).dataStoreProvider.database.data
        // CaseSwitchFlow kind 5: the stored TosVersionPref value of the first snapshot.
        flow<Any?> { data.collect(SuspendBranch(this, 26)) }.first() as Int
    }
}
