package app.article

/**
 * The article video's play state as BottomSheetController holds it (the analytics callback ClickEventLambda kind 10
 * reads it as the video action: PLAYING, ordinal 0, is reported as a play).
 */
enum class VideoPlayState {
    PLAYING,
    PAUSE,
    COMPLETED,
    NONE,
}
