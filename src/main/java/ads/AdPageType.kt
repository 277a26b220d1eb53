package ads

/**
 * What a web view of the ad SDK shows: a banner, an expanded ad, or the landing page activity.
 * Only banner and expand pages hand their links on.
 */
enum class AdPageType {
    NONE,
    BANNER,
    EXPAND,
    ACTIVITY,
}
