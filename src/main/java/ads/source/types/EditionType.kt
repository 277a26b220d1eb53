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
    // no edition: a push that names none
    NONE,
}

/** The edition an edition timeline's advertisements are laid out for. */
typealias AdsSourceType = EditionType
