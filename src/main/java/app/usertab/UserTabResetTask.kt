/*
 * Shows the default tabs again, turning any thrown exception into a failed Result.
 */
package app.usertab

import app.continuations.UserTabRepository

class UserTabResetTask(
  val userTabRepository: UserTabRepository,
) {
  suspend fun invoke(): Result<Unit> = runCatching {
    userTabRepository.showDefaultTabs()
  }
}
