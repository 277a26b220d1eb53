package playersession

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.TextureView
import android.widget.FrameLayout
import android.widget.ImageView
import jp.co.dortavo.ui.playerview.PlayerView

/**
 * The player's place on the screen: the video's still (shown until the video plays), the texture the video is
 * drawn into and the SDK's player view (controls, seek bar, error view) over them. A touch shows the controls.
 */
class PlayerHostView(context: Context) : FrameLayout(context) {
    val still = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    val textureView = TextureView(context)
    val playerView = PlayerView(context, null)
    var onTouchDown: (() -> Unit)? = null

    init {
        setBackgroundColor(Color.BLACK)
        addView(still, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(playerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) onTouchDown?.invoke()
        return false
    }
}
