package media

import android.graphics.Color
import android.text.TextUtils
import android.view.TextureView
import android.widget.RelativeLayout
import com.ixvano.android.allox.sdk.infrastructure.platform.allox.video.ALXQuanoNexVideoActivity
import com.ixvano.android.allox.sdk.infrastructure.platform.allox.video.layout.ExpandMediaLayout
import player.ExpandAdInfo
import player.MoviePlayer
import player.PlayMode

/**
 * Sets the expanded video screen's layout up once it is laid out: a texture view the ad's player
 * plays into, the background colour, the CTA, the controller state, then playback (a video paused
 * before a re-creation stays paused, one that had ended shows its replay state).
 */
class MediaLayoutSetupTask(
    private val layout: ExpandMediaLayout,
    private val player: MoviePlayer,
    private val option: ExpandAdInfo,
    private val seekBarStatus: SeekBarStatus,
    private val orientation: Int,
    private val playMode: PlayMode?,
) : Runnable {
    override fun run() {
        val activity = layout.context as? ALXQuanoNexVideoActivity
        layout.mAdMoviePlayer = player
        val textureView = TextureView(layout.context)
        layout.addView(
            textureView,
            0,
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT),
        )
        layout.mVideoTextureView = textureView
        layout.setBackgroundColor(
            if (TextUtils.isEmpty(option.backgroundColor)) Color.BLACK else Color.parseColor(option.backgroundColor)
        )
        player.attach(layout, textureView)
        activity?.setCtaClickListener(option)
        activity?.applySeekBarStatus(seekBarStatus)
        when {
            playMode == PlayMode.PLAYER_PAUSE -> player.pause()
            player.playMode == PlayMode.PLAYER_FINISH -> layout.applyMode(8)
            else -> player.play(player.seekPosition)
        }
    }
}
