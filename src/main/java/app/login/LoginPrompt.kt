package app.login

/** OpenID Connect prompt sent with the d-account sign-in request; [value] is its wire form. */
enum class LoginPrompt(val value: String) {
    NONE("none"),
    LOGIN("login")
}
