package account

import ss.DAccountAuthRepository

/**
 * Only holds the repository privately and exposes no members.
 */
class DAccountAuthHolder(
    private val dAccountAuthRepository: DAccountAuthRepository,
)
