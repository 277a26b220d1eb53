package player

/**
 * The play state of a video ad's [MoviePlayer]: READY once play is asked for, START while the video
 * plays, PAUSE when paused, END when stopped, FINISH when the video has played to its end.
 */
enum class PlayMode {
    PLAYER_READY,
    PLAYER_START,
    PLAYER_PAUSE,
    PLAYER_END,
    PLAYER_FINISH,
}
