package app.adconfig

/**
 * PRバッジの種類 (the badge shapes the ad views draw).
 */
enum class PrBadgeType {
    NONE,
    SQUARE,
    ROUND,
    TEXT,
    BRACKET,
    LAYERED_ROUND
}
