/*
 * Loads the stored user tab settings, wrapping any thrown failure in a Result.
 */
package app.usertab

import app.continuations.UserTabRepository

/**
 * ユーザータブ設定を取得するUseCase
 */
class UserTabUseCase(
    private val userTabRepository: UserTabRepository,
) {
    suspend fun loadUserTabs() = runCatching { userTabRepository.loadTabs() }
}
