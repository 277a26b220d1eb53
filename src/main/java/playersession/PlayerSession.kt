package playersession

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.article.BottomSheetController
import app.article.VideoPlayState
import app.article.PlayerStateConsumer
import app.di.network.NetworkModule
import app.event2.ProgressEvent
import app.player.ui.ControllerState
import app.player3.PlayerError
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.ixvano.android.dmenunews.R
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import playerconfig.PlayerConfig

/**
 * One video's play session. It asks the player web API for the contract's service settings and then for the
 * video's meta (R.string.webapi_service_settings / webapi_video_meta, on the app's API host), plays the media file
 * the meta names with ExoPlayer into the host view's texture, and tells the controller each change. Without a
 * content id, or when a request or the media load fails, the controller shows the player's error view.
 */
class PlayerSession(
    context: Context,
    val config: PlayerConfig,
    val hostView: PlayerHostView,
) : Player.Listener {
    private val handler = Handler(Looper.getMainLooper())
    val player: ExoPlayer = ExoPlayer.Builder(context).build()
    val controller = ControllerState(this, hostView.playerView)
    private var released = false

    /** The video's play-state holder of the article screen (its row sets it): told of a tap on play, of pause and end. */
    var playState: BottomSheetController? = null

    /** Tells the controller the play position while the video plays. */
    private val positionTick = object : Runnable {
        override fun run() {
            controller.onPosition(player.currentPosition / 1000)
            if (player.isPlaying) handler.postDelayed(this, 500L)
        }
    }

    init {
        player.addListener(this)
        player.setVideoTextureView(hostView.textureView)
        hostView.onTouchDown = controller::onTouchDown
        controller.onLoading()
        val settings = config.settings
        if (settings.contentId == null) {
            fail(PlayerError.P0201)
        } else {
            // The API templates name the app's own host; the API base setting points them at this machine's server.
            fun url(res: Int) = context.getString(res).replace("{contractName}", settings.contractName)
                .replaceFirst(NetworkModule.DEFAULT_BASE_URL, NetworkModule.baseUrl())
            val settingsUrl = url(R.string.webapi_service_settings)
            val metaUrl = url(R.string.webapi_video_meta).replace("{metaId}", "v1/" + settings.contentId)
            Thread {
                val result = runCatching { get(settingsUrl) to get(metaUrl) }
                handler.post {
                    result.fold({ (serviceSettings, meta) -> start(serviceSettings, meta) }, { fail(PlayerError.P5001) })
                }
            }.start()
        }
    }

    private fun get(url: String): JSONObject {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            check(connection.responseCode == HttpURLConnection.HTTP_OK) { "${connection.responseCode} $url" }
            return JSONObject(connection.inputStream.bufferedReader().readText())
        } finally {
            connection.disconnect()
        }
    }

    /** The meta's media file goes to the player; the service settings say whether it starts at once. */
    private fun start(serviceSettings: JSONObject, meta: JSONObject) {
        if (released) return
        controller.onMeta(meta.getLong("duration"))
        player.setMediaItem(MediaItem.fromUri(meta.getString("media_url")))
        player.playWhenReady = serviceSettings.optBoolean("autoplay")
        player.prepare()
    }

    private fun fail(error: PlayerError) {
        controller.onError(error)
    }

    /** A tap on play: the play-state holder hears of it (a restart by a seek after the end is no tap). */
    fun play() {
        if (player.playbackState == Player.STATE_ENDED) player.seekTo(0L)
        player.play()
        playState?.let { PlayerStateConsumer(it, 0).accept(ProgressEvent(player.currentPosition, player.duration)) }
    }

    fun pause() = player.pause()

    fun seekTo(sec: Long) {
        val duration = player.duration.let { if (it == C.TIME_UNSET) Long.MAX_VALUE else it }
        player.seekTo((sec * 1000).coerceIn(0L, duration))
        controller.onPosition(player.currentPosition / 1000)
    }

    val positionSec: Long get() = player.currentPosition / 1000

    fun setMute(mute: Boolean) {
        player.volume = if (mute) 0f else 1f
        controller.onMuteChanged(mute)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        controller.onPlayingChanged(isPlaying)
        handler.removeCallbacks(positionTick)
        // Shows where the video stands, and keeps telling while it plays.
        positionTick.run()
        if (isPlaying) {
            hostView.still.visibility = android.view.View.GONE
        } else if (!player.playWhenReady) {
            // A pause (not a wait for data or the end) keeps where the video stood.
            playState?.let {
                it.swipeDistance.longValue = player.currentPosition / 1000
                it.setState(VideoPlayState.PAUSE)
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) controller.onReady(player.duration.takeIf { it != C.TIME_UNSET }?.div(1000))
        if (playbackState == Player.STATE_ENDED) {
            controller.onPlayingChanged(false)
            playState?.let { PlayerStateConsumer(it, 1).accept(ProgressEvent(player.currentPosition, player.duration)) }
        }
    }

    override fun onPlayerError(error: PlaybackException) = fail(PlayerError.P8000)

    fun release() {
        released = true
        handler.removeCallbacks(positionTick)
        controller.dismiss()
        player.release()
    }
}
