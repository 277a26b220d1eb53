package pushtype

/** The scheduled push kinds with the push_type value each is sent under. */
enum class PushType(val key: String) {
    REGULAR_MORNING("regular_morning"),
    REGULAR_DAYTIME("regular_noon"),
    REGULAR_EVENING("regular_evening"),
    REGULAR_NIGHT("regular_night"),
}
