// Stand-in for the d-account RP-cookie sign-in service (OIDC SDK and ID-manager app, not to be had here): signed out unless a test's own call signs in.
package app.auth2

import android.webkit.CookieManager
import app.di.network.NetworkModule

/**
 * Answers as the sign-in service does for a user who has not signed in: there is no RP refresh
 * token to build a request from, so refresh and logout fail with -1, no cookie is valid and none
 * is held. After a test's own [signIn] it answers as for that signed-in user until the logout.
 */
class SignedOutRpCookieAuthRepository : RpCookieAuthRepository {
    override suspend fun refresh(): Int = if (rpCookie != null) 0 else NOT_SIGNED_IN

    /** Signs the RP cookie out: the service expires it where it set it. */
    override suspend fun logout(): Int {
        if (rpCookie == null) return NOT_SIGNED_IN
        rpCookie = null
        setCookie("g_smt_pasrp=; max-age=0")
        return 0
    }

    override fun verify(): Boolean = rpCookie != null

    override suspend fun getRpCookieValue(): Pair<Int, String?> = rpCookie?.let { 0 to it } ?: (NOT_SIGNED_IN to null)

    companion object {
        /** The code the service answers when it has no sign-in to act on. */
        const val NOT_SIGNED_IN = -1

        /** The RP cookie of the signed-in user; null while signed out. */
        @Volatile
        private var rpCookie: String? = null

        /**
         * A test's own sign-in: sets the RP cookie [token] as the service does after a d-account
         * login, on the app's service host (where the app reads its session) and on its API host.
         */
        fun signIn(token: String) {
            rpCookie = token
            setCookie("g_smt_pasrp=$token")
        }

        private fun setCookie(cookie: String) {
            for (url in listOf("https://service.www.mobile.example", NetworkModule.baseUrl())) {
                CookieManager.getInstance().setCookie(url, cookie)
            }
            CookieManager.getInstance().flush()
        }
    }
}
