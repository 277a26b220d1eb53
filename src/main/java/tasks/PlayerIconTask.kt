package tasks

import android.view.View
import android.widget.ImageView
import player.MoviePlayer

/**
 * Shows the volume icon of the player's sound state: the mute icon while muted, else the unmute icon.
 */
class PlayerIconTask(
    private val player: MoviePlayer?,
    private val muteImage: ImageView,
    private val unmuteImage: ImageView,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val soundOn = player?.isSoundEnabled() == true
        muteImage.visibility = if (soundOn) View.INVISIBLE else View.VISIBLE
        unmuteImage.visibility = if (soundOn) View.VISIBLE else View.INVISIBLE
    }
}
