package ads.source.types

/**
 * The style of a timeline row's badge, from the response's badge type ("round", "square",
 * "bracket", "text"); NONE when the row has no badge colour.
 */
enum class BadgeType {
    NONE,
    ROUND,
    SQUARE,
    BRACKET,
    TEXT,
    LAYERED_ROUND,
}
