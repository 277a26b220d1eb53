package app.usertab

import app.continuations.UserTabRepository

/**
 * Holds the repository only and defines no behaviour of its own.
 */
class UserTabHolder(
  val userTabRepository: UserTabRepository,
) {
}
