package app.user.model

/**
 * A change of the d-account session: the session token (empty after a sign-out) and what changed.
 */
data class AccountAuthEvent(
    val token: String,
    val eventType: UpdateKind,
)
