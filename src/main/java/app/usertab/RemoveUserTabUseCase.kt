package app.usertab

import app.continuations.UserTabRepository
import app.tabs2.TabId

/**
 * ユーザータブのタブ情報を削除するUseCase
 */
class RemoveUserTabUseCase(
    private val userTabRepository: UserTabRepository,
) {

    /**
     * Passes tab.id, and any exception is returned as a failed Result.
     */
    suspend fun removeUserTab(tab: TabId): Result<Unit> {
        return runCatching {
            userTabRepository.removeTabByName(tab.id)
        }
    }
}
