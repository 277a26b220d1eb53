/*
 * Records through the repository that the follow tab has been shown, returning its Result.
 */
package app.usertab

import app.continuations.UserTabRepository

/**
 * フォロータブを表示済みにするUseCase
 */
class SetShowFollowTabFlagUseCase(
    private val userTabRepository: UserTabRepository,
) {

    suspend operator fun invoke(): Result<Unit> =
        userTabRepository.markFollowTabShown()
}
