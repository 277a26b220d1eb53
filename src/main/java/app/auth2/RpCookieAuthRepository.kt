package app.auth2

/**
 * The d-account RP-cookie sign-in service: refreshes and signs out of the RP-cookie session and
 * checks the cookie. Each call answers 0 on success, otherwise the service's error code.
 */
interface RpCookieAuthRepository {
    suspend fun refresh(): Int

    suspend fun logout(): Int

    fun verify(): Boolean

    /**
     * The service's status code (0 when a signed-in RP cookie is held) and that cookie's value.
     */
    suspend fun getRpCookieValue(): Pair<Int, String?>
}
