/*
 * Saves the given tabs as user tab settings, then clears the genre-top timeline cache, catching
 * either step's failure into a Result.
 */
package app.usertab

import app.continuations.UserTabRepository
import app.content.TimelineCacheCleaner
import app.ranking.UserTab
import app.tabs2.CategoryId

/**
 * タブ設定を初期化する UseCase。
 *
 * 引数で渡されたタブ一覧をユーザータブ設定として保存し、
 * タイムラインのキャッシュを削除する。
 */
class ResetTabsUseCase(
    private val userTabRepository: UserTabRepository,
    private val timelineCacheRepository: TimelineCacheCleaner,
) {
    /**
     * @param list 初期化に使用するタブ一覧
     */
    suspend fun resetTabs(list: List<UserTab>) = runCatching {
        userTabRepository.saveTabs(list)
        // Runs only after saveTabs returns, so if saving throws, the cache is left as it was.
        timelineCacheRepository.clearCategory(CategoryId.GENRE_TOP)
        Unit
    }
}
