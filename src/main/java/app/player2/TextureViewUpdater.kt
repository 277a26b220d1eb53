/*
 * A Runnable posted by MoviePlayer.changeTextureView that attaches the new TextureView to the
 * player on the main thread.
 */
package app.player2

import allox.AlloxHelper
import android.view.TextureView
import app.config.defaults.AppDefaults

class TextureViewUpdater(
    val player: MoviePlayer,
    val textureView: TextureView,
    val previousPosition: Long,
    val currentPosition: Long
) : Runnable {
    override fun run() {
        val defaultState7 = AppDefaults.defaultState
        AlloxHelper.logDebug("changeTextureView")
        player.exoPlayer?.setVideoTextureView(textureView)
        // Only in the three paused states does it seek first to the earlier position and then to
        // the captured one, for example 4999 then 5000. Other states keep their position.
        when (player.playerState) {
            PlayerState.PAUSED, PlayerState.LIFECYCLE_PAUSED, PlayerState.APP_PAUSE -> {
                run {
                    player.exoPlayer?.seekToPosition(5, previousPosition)
                }
                run {
                    player.exoPlayer?.seekToPosition(5, currentPosition)
                }
            }

            else -> {}
        }

    }
}
