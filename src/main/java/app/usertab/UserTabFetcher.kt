package app.usertab

import app.continuations.UserTabRepository

class UserTabFetcher(
  val userTabRepository: UserTabRepository,
) {

  /**
   * Returns the flag read before it is marked (a tab is added) and the tab order is cleared.
   */
  suspend operator fun invoke(): Result<*> = runCatching {
    val enabled = userTabRepository.hasAddedTabBefore().getOrThrow()
    userTabRepository.markTabAdded()

    userTabRepository.clearTabOrder()
    enabled
  }
}
