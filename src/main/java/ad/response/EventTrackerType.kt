package ad.response

/**
 * The kind of an event tracker, by the code the delivery response gives it.
 */
enum class EventTrackerType(val code: Int) {
    IMPRESSION(1),
    VIEWABLE_MRC50(2),
    VIEWABLE_MRC100(3),
    VIEWABLE_VIDEO50(4),
}
