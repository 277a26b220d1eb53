/*
 * Resets the stored user tab settings, wrapping any thrown failure in a Result of Unit.
 */
package app.usertab

import app.continuations.UserTabRepository

class ClearUserTabsUseCase(
    private val userTabRepository: UserTabRepository,
) {
    suspend fun clearUserTabs() = runCatching {
        userTabRepository.resetTabSettings()
        Unit
    }
}
