/*
 * Lays out an expanded ad video and switches which parts are visible: applyMode maps an integer
 * mode to one show or hide method, each setting visibility on the end card, video texture,
 * overlay, bottom bar and replay button. onTimeUpdate writes time text and progress into the host
 * activity, reached by casting the listener from setEventListener, so that call must come first or
 * those updates are skipped. closeTime lives in the companion object and is shared by every
 * instance.
 */
package com.ixvano.android.allox.sdk.infrastructure.platform.allox.video.layout

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixvano.android.dmenunews.R

import com.ixvano.android.allox.sdk.infrastructure.platform.allox.video.ALXQuanoNexVideoActivity

import async.TaskRunner

import media.BaseMediaLayout
import media.MediaEventListener
import media.SeekBarStatus
import media.SoundSettingTask

import player.ActionInfoStore
import player.MoviePlayer

import app.common.CoroutineUtils

/**
 * ALX拡張動画Layoutクラス
 *
 */
class ExpandMediaLayout(context: Context, attrs: AttributeSet?) : BaseMediaLayout(context, attrs, 0) {

    private var containerLayout: RelativeLayout? = null

    /**
     * 再生ボタンView
     */
    var playButton: ImageView? = null

    /**
     * リプレイボタンView
     */
    var replayButton: ImageView? = null

    /**
     * サムネイルView
     */
    private var thumbnailView: ImageView? = null

    /**
     * オーバーレイView
     */
    private var overlayView: View? = null

    /**
     * ボトムバーLayout
     */
    private var bottomBarLayout: LinearLayout? = null

    /**
     * Viewを再初期化フラグ
     */
    internal var initializeView: Boolean = false

    /**
     * 拡張通知用リスナ
     */
    private var listener: MediaEventListener? = null

    /**
     * When true, onClose returns without calling the base class close handling.
     */
    internal var closeFinish = false

    /**
     * 再生位置（ミリ秒）
     *
     */
    private var currentPosition = 0L

    /**
     * 動画時間、シークバー制御
     *
     * @param currentPosition ミリ秒
     * @param duration ミリ秒
     */
    override fun onTimeUpdate(currentPosition: Long, duration: Long) {
        // Example: previous 10000 ms and new 9850 ms give a difference of 150, inside 1..300, so
        // the duration is used; an equal or forward value, or a jump back of over 300 ms, keeps
        // the new position.
        var tmpCurrentPosition = currentPosition
        if (this.currentPosition - currentPosition in 1L..300L) {
            // 前回位置より1〜300ミリ秒戻った場合は終了位置として扱う
            tmpCurrentPosition = duration
        }
        this.currentPosition = tmpCurrentPosition
        listener?.let { eventListener ->
            val text = "${BaseMediaLayout.formatTime(this.currentPosition)}/${BaseMediaLayout.formatTime(duration)}"
            val position = this.currentPosition
            // The listener must be an ALXQuanoNexVideoActivity, or this cast throws
            // ClassCastException.
            val activity = eventListener as ALXQuanoNexVideoActivity
            activity.findViewById<TextView>(R.id.play_time_text_view)!!.text = text
            val bar = activity.findViewById<ProgressBar>(R.id.time_progress)!!
            // The colour string is parsed on every update; Color.parseColor throws
            // IllegalArgumentException if it is not a recognised colour.
            bar.progressTintList = ColorStateList.valueOf(Color.parseColor(activity.progressColor))
            // Max and progress are both milliseconds, so 5000 of 15000 fills a third of the bar.
            bar.max = duration.toInt()
            bar.progress = position.toInt()
        }

        // The base progress update gets the raw position, not the snapped value used for the text
        // and bar.
        updateProgress(currentPosition, duration)
        // The hide only runs for a positive closeTime that the wall clock has passed; 0 turns the
        // check off.
        if (closeTime > 0L && System.currentTimeMillis() > closeTime) {
            playButton?.visibility = View.INVISIBLE
            replayButton?.visibility = View.INVISIBLE
            (listener as ALXQuanoNexVideoActivity?)?.applySeekBarStatus(SeekBarStatus.HIDE_COMPLETELY)
        }
    }

    /**
     * 状態変更時の実装
     *
     * @param status ステータス
     */
    override fun onStateChanged(status: Int) {
        // Only status 4 reports play start; every status then hides controls and refreshes the
        // time display from the player.
        if (status == 4) {
            mAdMoviePlayer?.onPlayStarted()
        }
        hideControls()
        mAdMoviePlayer?.let { player: MoviePlayer ->
            onTimeUpdate(player.getCurrentPosition(), player.duration)
        }
    }

    /**
     * レイアウトパラメータ設定
     *
     * @param videoWidth
     * @param videoHeight
     * @param containerWidth
     * @param containerHeight
     * @return ValuePair<RelativeLayout.LayoutParams, RelativeLayout.LayoutParams> レイアウト
     */
    fun createLayoutParams(
        videoWidth: Int,
        videoHeight: Int,
        containerWidth: Int,
        containerHeight: Int
    ): Pair<RelativeLayout.LayoutParams, RelativeLayout.LayoutParams> {
        // 55 dp is reserved below the video, rounded by adding 0.5 before truncating: at density 2
        // that is 110 px, leaving 890 of a 1000 px container.
        val height: Int = containerHeight - (CoroutineUtils.dpToPx(55F, context) + 0.5F).toInt()
        val vh = BaseMediaLayout.calcFitSize(videoHeight, videoWidth, height, containerWidth)
        val popupLayoutParam = RelativeLayout.LayoutParams(
            vh.second.toInt(),
            vh.first.toInt()
        )
        popupLayoutParam.addRule(RelativeLayout.ALIGN_TOP)
        popupLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL)

        // ビデオを覆うボタンレイアウト(拡張時に使用)
        val overlayLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            popupLayoutParam.height
        ).apply {
            // Both params align to the top and centre horizontally, and the overlay keeps the
            // video's height at full width so it covers the video band.
            addRule(RelativeLayout.ALIGN_TOP)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
        }

        return Pair(popupLayoutParam, overlayLayoutParams)
    }

    override fun onReset() {
    }

    /**
     * リクエストされたモードで動画を適用します。
     *
     * @param mode モード
     */
    override fun applyMode(mode: Int) {
        when (mode) {
            1, 5, 7, 9 -> {
                showVideoOnly()
            }
            2 -> {
                // The value is reset only when mode 8 set it to Long.MAX_VALUE, so seek bar status
                // HIDE_COMPLETELY is applied once per such cycle.
                if (closeTime == Long.MAX_VALUE) {
                    closeTime = 0L
                    (listener as ALXQuanoNexVideoActivity?)?.applySeekBarStatus(SeekBarStatus.HIDE_COMPLETELY)
                }
                // Mode 2 differs from modes 1, 5, 7 and 9 only by also hiding the play button and
                // clearing a closeTime left by mode 8.
                playButton?.visibility = View.INVISIBLE
                showVideoOnly()
            }
            3 -> {
                hideAll()
            }

            4 -> {
                showVideoWithControls()
            }

            6 -> {
                showEndCard()
            }
            8 -> {
                (listener as ALXQuanoNexVideoActivity?)?.applySeekBarStatus(SeekBarStatus.SHOW_CONTROLLER)
                // Long.MAX_VALUE marks that mode 8 ran; the wall-clock check in onTimeUpdate can
                // never pass with it, and mode 2 later clears it.
                closeTime = Long.MAX_VALUE
                playButton?.visibility = View.INVISIBLE
                replayButton?.visibility = View.VISIBLE
                showVideoWithControls()
            }

            else -> {
                // Any other mode, such as 0 or a negative value, only hides the controls.
                hideControls()
            }
        }
    }

    /**
     * onClose通知
     */
    override fun onClose() {
        if (!closeFinish) {
            super.onClose()
        }
    }

    /**
     * エンドコン表示
     */
    override fun showEndCard() {
        // Without an end card view the video keeps its visibility, though the overlay and bottom
        // bar still appear.
        if (mEndCardView != null) {
            mEndCardView?.visibility = View.VISIBLE
            mVideoTextureView?.visibility = View.INVISIBLE
        }
        playButton?.visibility = View.INVISIBLE
        overlayView?.visibility = View.VISIBLE
        bottomBarLayout?.visibility = View.VISIBLE
        replayButton?.visibility = View.INVISIBLE
        (listener as ALXQuanoNexVideoActivity?)?.run {
            // The activity must contain expand_layout, or the !! throws NullPointerException; it
            // stays disabled while the end card shows.
            val expandLayout = findViewById<ConstraintLayout>(R.id.expand_layout)!!
            expandLayout.isEnabled = false
        }
    }

    /**
     * ビデオ時刻表示
     */
    override fun showVideoWithControls() {
        mEndCardView?.visibility = View.INVISIBLE
        mVideoTextureView?.visibility = View.VISIBLE
        overlayView?.visibility = View.INVISIBLE
        bottomBarLayout?.visibility = View.INVISIBLE
        // With no listener the safe call yields null, which is not HIDE_COMPLETELY, so the replay
        // button is shown.
        if ((listener as ALXQuanoNexVideoActivity?)?.seekBarStatus != SeekBarStatus.HIDE_COMPLETELY) {
            replayButton?.visibility = View.VISIBLE
        }
    }

    /**
     * ビデオのみ表示
     */
    override fun showVideoOnly() {
        mEndCardView?.visibility = View.INVISIBLE
        mVideoTextureView?.visibility = View.VISIBLE
        overlayView?.visibility = View.INVISIBLE
        replayButton?.visibility = View.INVISIBLE
        bottomBarLayout?.visibility = View.INVISIBLE
    }

    /**
     * すべて非表示
     */
    override fun hideAll() {
        mEndCardView?.visibility = View.INVISIBLE
        mVideoTextureView?.visibility = View.INVISIBLE
        overlayView?.visibility = View.INVISIBLE
        bottomBarLayout?.visibility = View.INVISIBLE
        replayButton?.visibility = View.INVISIBLE
    }

    /**
     * 拡張リスナ設定
     *
     * @param eventListener リスナ
     */
    fun setEventListener(eventListener: MediaEventListener) {
        this.listener = eventListener
    }

    /**
     * 音声ON/OFF設定
     *
     * @param isOn 音声ON
     */
    fun settingPlaySound(isOn: Boolean) {
        // No ActionInfo for this transactionId means the sound setting is left unchanged and no
        // task runs.
        val actionInfo = ActionInfoStore.find(transactionId) ?: return
        mAdMoviePlayer?.run {
            setSoundEnabled(isOn)
            // Position and media id are read after the sound change and passed with this layout to
            // SoundSettingTask, run through TaskRunner.
            val position = getCurrentPosition()
            val mediaId = getMediaId()
            TaskRunner.execute(SoundSettingTask(isOn, actionInfo, position, mediaId, this@ExpandMediaLayout))
        }
    }

    companion object {
        /**
         * 動画再生完了の時刻
         */
        private var closeTime: Long = 0L
    }
}
