/*
 * Asks the repository whether the follow tab has been shown, returning its Result as is.
 */
package app.usertab

import app.continuations.UserTabRepository

/**
 * フォロータブを表示済みかどうかを取得するUseCase
 */
class GetShowFollowTabFlagUseCase(
    private val userTabRepository: UserTabRepository,
) {

    suspend operator fun invoke(): Result<Boolean> =
        userTabRepository.hasShownFollowTabBefore()
}
