// Stand-in for the d-account RP-cookie sign-in service (OIDC SDK and ID-manager app, not to be had here): it never signs in.
package app.auth2

/**
 * Answers as the sign-in service does for a user who has not signed in: there is no RP refresh
 * token to build a request from, so refresh and logout fail with -1, no cookie is valid and none
 * is held.
 */
class SignedOutRpCookieAuthRepository : RpCookieAuthRepository {
    override suspend fun refresh(): Int = NOT_SIGNED_IN

    override suspend fun logout(): Int = NOT_SIGNED_IN

    override fun verify(): Boolean = false

    override suspend fun getRpCookieValue(): Pair<Int, String?> = NOT_SIGNED_IN to null

    companion object {
        /** The code the service answers when it has no sign-in to act on. */
        const val NOT_SIGNED_IN = -1
    }
}
