/*
 * Applies one player change chosen by mode: modes 0 and 1 set isFirstRun, mode 2 sets
 * play-when-ready on the playback controller, and mode 3 or any other value clears it. If the
 * controller is null, the setPlayWhenReady calls do nothing.
 */
package quanonex

import app.player2.MoviePlayer

class PlayerStateRunnable(private val player: MoviePlayer, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                player.isFirstRun = true
            }

            1 -> {
                player.isFirstRun = true
            }

            2 ->{
                player.exoPlayer?.setPlayWhenReady(true)
            }
            3 ->{
                player.exoPlayer?.setPlayWhenReady(false)
            }
            else ->{
                player.exoPlayer?.setPlayWhenReady(false)
            }
        }
    }
}
