package ads.source.types

/**
 * The news edition of the day: morning, noon, evening and night (edition names "morning", "noon",
 * "evening", "night").
 */
enum class EditionType {
    MORNING,
    NOON,
    EVENING,
    NIGHT,
}
