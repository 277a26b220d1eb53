package media

/**
 * How the expanded video screen shows its controller (time, progress, volume) over the video.
 */
enum class SeekBarStatus {
    HIDE_CONTROLLER,
    T_SHAPE_HEADER,
    SHOW_CONTROLLER,
    HIDE_COMPLETELY,
}
