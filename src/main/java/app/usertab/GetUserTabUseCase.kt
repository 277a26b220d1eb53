/*
 * Marks a tab as visited by delegating to the repository, with no failure catching here.
 */
package app.usertab

import app.continuations.UserTabRepository
import app.tabs2.TabId

/**
 * ユーザータブのタブ情報を取得するUseCase
 */
class GetUserTabUseCase(
    private val userTabRepository: UserTabRepository,
) {

    suspend fun markVisited(tab: TabId) =
        userTabRepository.markVisited(tab)
}
