/*
 * Passes the repository's observed user tab stream to callers without changing it.
 */
package app.usertab

import app.continuations.UserTabRepository

/**
 * ユーザータブ一覧を流すUseCase (injected as streamUserTabUseCase).
 */
class UserTabHolder(
  val userTabRepository: UserTabRepository,
) {
  operator fun invoke() = userTabRepository.observeTabs()
}
