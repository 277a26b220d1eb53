/*
 * Marks the tab order as edited, returning any thrown exception as a failed Result.
 */
package app.usertab

import app.continuations.UserTabRepository

class CacheClearTask(
  val userTabRepository: UserTabRepository,
) {
  @JvmName("invoke")
  suspend operator fun invoke(): Result<Unit> = runCatching {
    userTabRepository.markTabOrderEdited()
  }
}
