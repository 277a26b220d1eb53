package playerscreen

/** Where the player's web API requests stand for the current video. */
enum class RequestState {
    NOT_REQUESTING,
    START_REQUESTING,
    COMPLETE,
    ERROR,
}
