package app.auth2

/**
 * The d-account session cookie (blank when signed out) together with the account's display name.
 */
data class SessionState(
    val sessionCookie: String,
    val accountName: String,
)
