package account

import kotlinx.coroutines.flow.Flow
import ss.DAccountAuthRepository

/**
 * Holds the repository privately; tells whether the d-account is still signed in.
 */
class DAccountAuthHolder(
    private val dAccountAuthRepository: DAccountAuthRepository,
) {
    /**
     * False once the session cookie is gone (signed out), true while it is held.
     */
    val logoutStatusFlow: Flow<Boolean> = dAccountAuthRepository.sessionCookieReader
}
