package app.timelinemodel

/**
 * The size or style of a timeline bar row ([ads.source.types.Bar]).
 */
enum class TimelineBarType {
    SMALL,
    MEDIUM,
    LARGE,
    BG_COLOR,
}
