/*
 * Removes a tab by id, clears the GENRE_TOP timeline cache, then hides default tabs, in that
 * order; the first exception skips the rest and fails the Result.
 */
package app.usertab

import app.content.TimelineCacheCleaner
import app.continuations.UserTabRepository
import app.tabs2.CategoryId
import app.tabs2.TabId

class TimelineSyncTask(
  val userTabRepository: UserTabRepository,
  val timelineCacheRepository: TimelineCacheCleaner,
) {
  suspend operator fun invoke(tabId: TabId): Result<Unit> = runCatching {
    userTabRepository.removeTabById(tabId)
    timelineCacheRepository.clearCategory(CategoryId.GENRE_TOP)
    userTabRepository.hideDefaultTabs()
  }
}
