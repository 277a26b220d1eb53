package app.login

/**
 * How the d-account sign-in screen is opened; sign-in is the one mode the app starts.
 */
enum class LoginMode {
    LOGIN,
}
