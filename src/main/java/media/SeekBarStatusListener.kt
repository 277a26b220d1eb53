package media

/**
 * Told when the controller over a video ad is to be shown or hidden.
 */
interface SeekBarStatusListener {
    fun applySeekBarStatus(newSeekBarStatus: SeekBarStatus)
}
