package app.auth2

/**
 * How the user is logged in: through the d-account app, or with the RP cookie (is_rpcookie_login).
 */
enum class LoginType {
    DAccount,
    RPCookie
}
