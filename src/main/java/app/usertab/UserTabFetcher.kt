package app.usertab

import app.continuations.UserTabRepository

class UserTabFetcher(
  val userTabRepository: UserTabRepository,
) {

  /**
   * Returns the flag read before the tab order is cleared.
   */
  suspend operator fun invoke(): Result<*> = runCatching {
    val enabled = userTabRepository.hasAddedTabBefore().getOrThrow()

    userTabRepository.clearTabOrder()
    enabled
  }
}
