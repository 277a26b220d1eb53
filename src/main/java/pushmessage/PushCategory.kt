package pushmessage

/** Which channel a received push is shown on. */
enum class PushCategory {
    OTHER,
    NORMAL,
    SCHEDULED,
    PICKUP,
}
