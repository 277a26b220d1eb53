package app.user.model

/**
 * What changed in the d-account session: a new sign-in, a refreshed session, or a sign-out.
 */
enum class UpdateKind {
    LOGIN,
    UPDATE,
    LOGOUT,
}
