package app.settings2

import app.continuations.UserTabRepository
import app.tabs2.UserTabsStatusInfo
import app.usertab.UserTabHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Groups the dependencies the emitter needs; the emitter reads only userTabRepository.
 */
class UserTabSources(
    val userTabRepository: UserTabRepository,
    val streamUserTabUseCase: UserTabHolder
) {
    /** Each tab list, with the stored tab flags, as one status. */
    fun observe(): Flow<UserTabsStatusInfo> = flow {
        streamUserTabUseCase().collect(UserTabStateEmitter(this, this@UserTabSources))
    }
}

/** The name AppStartupReporter gives this use case. */
typealias GetUserTabsUseCase = UserTabSources
