package ss

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The d-account session as read from the sign-in cookies: the session cookie value (blank when
 * signed out) and whether there is one.
 */
interface DAccountAuthRepository {
    val sessionCookieState: StateFlow<String>

    val sessionCookieReader: Flow<Boolean>
}
