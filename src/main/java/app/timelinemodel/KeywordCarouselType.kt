package app.timelinemodel

/**
 * Which keyword carousel a row is: the top one or a category's.
 */
enum class KeywordCarouselType {
    TOP,
    CATEGORY,
}
