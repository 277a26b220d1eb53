package account

import app.auth2.AuthSessionManager
import ss.DAccountAuthRepository

/**
 * Exposes the given repository as a property; clears the cookies the sign-in page left.
 */
class AccountAuthProvider(val dAccountAuthRepository: DAccountAuthRepository) {
    /**
     * Expires the cookies the sign-in page left (spsp2 and the others it set with it). Throws
     * ClassCastException if the repository is any other implementation.
     */
    suspend fun clearCookies() {
        (dAccountAuthRepository as AuthSessionManager).clearPendingCookies()
    }
}
