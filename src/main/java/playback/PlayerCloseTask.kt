package playback

import allox.AlloxHelper
import media.BaseMediaLayout
import player.MoviePlayer

/**
 * Runs when the expanded video screen closes: the player keeps the position it closed at, so the
 * ad's in-feed view plays on from there.
 */
class PlayerCloseTask(
    private val layout: BaseMediaLayout,
    private val position: Long,
    private val player: MoviePlayer,
) : Runnable {
    override fun run() {
        player.seekPosition = position
        AlloxHelper.logDebug("expand closed at $position (pid:${layout.placementId}, tid:${layout.transactionId})")
    }
}
