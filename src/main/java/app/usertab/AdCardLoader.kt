/*
 * Adds a user tab at a given position, clears the GENRE_TOP timeline cache, runs the repository
 * follow-ups chosen by the tab id's flags, then syncs missions inside authenticateAndRun.
 */
package app.usertab

import app.content.TimelineCacheCleaner
import app.continuations.UserTabRepository
import app.mission.AchievedMissionHandler
import app.ranking.UserTab
import app.tabs2.CategoryId
import daccount.auth.DAccountAuthRefresher

class AdCardLoader(
  val userTabRepository: UserTabRepository,
  val timelineCacheRepository: TimelineCacheCleaner,
  val missionHelper: AchievedMissionHandler,
  val rpCookieAuthenticatorHelper: DAccountAuthRefresher,
) {
  @JvmName("invoke")
  suspend operator fun invoke(
    userTab: UserTab,
    position: Int,
  ): Result<Unit> = runCatching {
    // getOrThrow turns a failed insert into a failed Result, so none of the later steps run.
    userTabRepository.insertTab(userTab, position).getOrThrow()
    timelineCacheRepository.clearCategory(CategoryId.GENRE_TOP)

    if (userTab.id.isProvider) userTabRepository.syncTabs()
    if (userTab.id.hasSubsPrefix) userTabRepository.rebuildTabs()
    if (userTab.id.hasRegionPrefix) userTabRepository.refreshTabs()
    // A mission sync failure is only logged, so the Result stays successful once the tab is
    // inserted.
    try {
      logError { "completing add user tab mission" }
      rpCookieAuthenticatorHelper.authenticateAndRun {
        missionHelper.syncMissions()
      }
    } catch (e: Exception) {
      logError { e.message.orEmpty() }
    }
  }
}
