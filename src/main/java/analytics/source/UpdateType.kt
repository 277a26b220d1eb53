package analytics.source

/**
 * Application update kind read from Remote Config: a forced update, an optional update, or none.
 */
enum class UpdateType {
    FORCE,
    OPTION,
    NONE,
}
