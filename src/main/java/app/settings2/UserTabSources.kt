package app.settings2

import app.continuations.UserTabRepository
import app.usertab.UserTabHolder

/**
 * Groups the dependencies the emitter needs; the emitter reads only userTabRepository.
 */
class UserTabSources(
    val userTabRepository: UserTabRepository,
    val streamUserTabUseCase: UserTabHolder
)
