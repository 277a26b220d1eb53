/*
 * Calls the repository's removeTabWithAnimation with the tab's id, catching any thrown failure
 * into a Result of Unit.
 */
package app.usertab

import app.continuations.UserTabRepository
import app.tabs2.TabId

/**
 * ユーザータブの追加お知らせバナーを外すUseCase
 */
class RemoveUserTabUseCase(
    private val userTabRepository: UserTabRepository,
) {

    suspend fun removeUserTab(tab: TabId): Result<Unit> {
        return runCatching {
            userTabRepository.removeTabWithAnimation(tab.id)
        }
    }
}
