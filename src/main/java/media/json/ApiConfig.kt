package media.json

/**
 * The app and OS versions sent with each API request.
 */
interface ApiConfig {
    val appVersion: String
    val osVersion: String
}
