package app.auth2

/**
 * Where the session token of the signed-in d-account was read from: the RP cookie on the service
 * host, or the spsp2 cookie the sign-in page left.
 */
enum class CookieSource {
    RPCookie,
    SPSP2,
}
