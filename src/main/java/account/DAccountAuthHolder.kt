package account

import auth.DAccountAuthRepository

/**
 * Only holds the repository privately and exposes no members.
 */
class DAccountAuthHolder(
    private val dAccountAuthRepository: DAccountAuthRepository,
)
