/*
 * Shows a full-screen expanded video ad for a player already held in MoviePlayerStore, found by
 * the "transactionId" intent extra. onCreate first settles the screen orientation, then wires
 * ExpandMediaLayout to that player and posts a MediaLayoutSetupTask to finish setting up the view.
 * seekBarStatus is restored from the saved state, changed through applySeekBarStatus and
 * hideControllerAndImages, and saved again in onSaveInstanceState. The layout is registered with
 * MediaViewRegistry in onCreate and onRestart and unregistered in onSaveInstanceState and
 * closeAndFinish. closeAndFinish stops the player, hands the playback position to a
 * PlayerCloseTask on TaskRunner, and then finishes the activity.
 */
package com.ixvano.android.allox.sdk.infrastructure.platform.allox.video

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.ixvano.android.dmenunews.R

import action.ActionClickListener

import controls.ExpandActionClickListener
import controls.VolumeClickListener

import media.MediaEventListener

import async.TaskRunner

import com.ixvano.android.allox.sdk.infrastructure.platform.allox.video.layout.ExpandMediaLayout

import allox.AlloxHelper

import media.BaseMediaLayout
import media.MediaLayoutSetupTask
import media.SeekBarStatus
import media.SeekBarStatusListener

import playback.PlayerCloseTask

import player.ExpandAdInfo
import player.MoviePlayer
import player.MoviePlayerStore
import player.PlayMode

import registry.MediaViewRegistry

import settings.ScreenOrientation
import settings.SdkConfig
import settings.SdkState

import tasks.PlayerIconTask

/**
 * Receives seek bar changes through applySeekBarStatus, and media events through the
 * setEventListener(this) call on the layout.
 */
class ALXQuanoNexVideoActivity : ComponentActivity(), SeekBarStatusListener, MediaEventListener {

    companion object {
        /**
         * Default for the "ID" long extra; an ID still equal to 0 after reading it is treated as
         * missing.
         */
        const val DEFAULT_INT = 0
    }


    //動画再生クラス
    private var expandMediaLayout: ExpandMediaLayout? = null

    // 背景カラー
    private var backgroundColor: String = "#000000"

    // mute
    private var muted = true

    private var transactionId = "" // トランザクションID
    private var placementId: String? = null // 枠ID
    /**
     * Internal so that code outside the activity can read or change it; the MediaLayoutSetupTask
     * gets the value it holds when the task is posted.
     */
    internal var seekBarStatus: SeekBarStatus = SeekBarStatus.HIDE_COMPLETELY
    /**
     * Assigned only after onCreate passes the orientation check, so applySeekBarStatus and
     * hideControllerAndImages need onCreate to have got that far.
     */
    private lateinit var playerController: ConstraintLayout

    // the progress bar's colour (the ad's, white by default)
    val progressColor: String
        get() = MoviePlayerStore.findAdInfo(transactionId)?.progressColor ?: "#ffffff"

    // 画面回転
    private var requestedOrientation: ScreenOrientation = ScreenOrientation.UNSPECIFIED

    /**
     * 画面の作成
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_alxad_expand_video)

        val currentDeviceSize: Pair<Int, Int>
        // Only whether width equals height is used below, so each branch just has to report both
        // sides the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val b = windowMetrics.bounds
            currentDeviceSize = Pair(b.width(), b.height())
        } else {
            // WindowsManager.getDefaultDisplay is deprecated at API 30.
            val wm = (getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            Point().let {
                @Suppress("DEPRECATION")
                wm.defaultDisplay.getRealSize(it)
                currentDeviceSize = Pair(it.x, it.y)
            }
        }

        //  画面サイズがスクエアのの場合 or マルチウィンドウの時は、画面固定を変更しなくても回転しない.
        val isSquareScreenOrMulti = currentDeviceSize.first == currentDeviceSize.second
                || isInMultiWindowMode()
        // A square screen or multi-window mode leaves requestedOrientation as UNSPECIFIED, so the
        // when below takes its empty branch and setup goes on.
        if (isSquareScreenOrMulti.not()) {
            requestedOrientation = (SdkState.config.value as SdkConfig).orientation
            setRequestedOrientation(requestedOrientation.activityInfoScreenOrientation)
        }

        // 指定の向きになっていない場合は回転後の再作成を待つ
        val onCreateOrientation = resources.configuration.orientation
        // Example: LANDSCAPE is requested while the configuration is still portrait; onCreate
        // returns before wiring anything, and the re-creation after rotation passes this check.
        when (requestedOrientation) {
            ScreenOrientation.LANDSCAPE -> if (onCreateOrientation != Configuration.ORIENTATION_LANDSCAPE) {
                return
            }

            ScreenOrientation.PORTRAIT -> if (onCreateOrientation != Configuration.ORIENTATION_PORTRAIT) {
                return
            }

            else -> {}
        }


        //ステータスバーを黒にする
        window.let {
            it.statusBarColor = Color.BLACK
        }
        // A missing extra yields the string "null", not null or "", so the later isEmpty check
        // does not catch it.
        transactionId = intent.getStringExtra("transactionId").toString()
        placementId = intent.getStringExtra("placementId")
        playerController = findViewById<ConstraintLayout>(R.id.video_controller)!!
        var playMode: PlayMode? = null

        // Reads back the keys written by onSaveInstanceState; a missing seek bar key falls back to
        // HIDE_CONTROLLER, and an unknown enum name makes valueOf throw.
        if (savedInstanceState != null) {
            /* 復帰時処理 */
            val modeAsString = savedInstanceState.getString("PlayMode")
            if (modeAsString != null) {
                playMode = PlayMode.valueOf(modeAsString)
                AlloxHelper.logDebug("BUNDLE PlayMode:$playMode (pid:$placementId, tid:$transactionId)")
            }

            val mode = savedInstanceState.getString(
                "Key_Seek_Bar_Status",
                SeekBarStatus.HIDE_CONTROLLER.name
            )
            seekBarStatus = SeekBarStatus.valueOf(mode)
            // Taken together with the following if, the controller becomes visible for every
            // restored status except HIDE_COMPLETELY.
            when (seekBarStatus) {
                SeekBarStatus.HIDE_CONTROLLER,
                SeekBarStatus.T_SHAPE_HEADER,
                SeekBarStatus.SHOW_CONTROLLER,
                    -> {
                    playerController.visibility = View.VISIBLE
                }

                else -> {
                }
            }
            if (seekBarStatus != SeekBarStatus.HIDE_COMPLETELY) {
                playerController.visibility = View.VISIBLE
            }
        }


        AlloxHelper.logDebug("createView (pid:$placementId, tid:$transactionId)")

        // ID取得

        val id = intent.getLongExtra("ID", DEFAULT_INT.toLong())
        // finish() only schedules closing, so the rest of onCreate still runs for a missing ID.
        if (id == DEFAULT_INT.toLong()) {
            finish()
        }

        //動画再生クラス作成
        val moviePlayer = MoviePlayerStore.players[transactionId]
        // Without a stored player there is nothing to show, so setup stops here.
        if (moviePlayer == null) {
            finish()
            return
        }

        val adOption = MoviePlayerStore.findAdInfo(transactionId)

        expandMediaLayout = findViewById(R.id.mediaLayout)
        // The IDs are copied into the layout only when both are non-empty; otherwise the layout
        // keeps its own values.
        if (!TextUtils.isEmpty(transactionId)
            && !TextUtils.isEmpty(placementId)
        ) {

            expandMediaLayout?.let {
                it.transactionId = transactionId
                it.placementId = placementId!!
            }
        }
        val viewContent = findViewById<ConstraintLayout>(R.id.expand_layout)!!
        // The layout must contain mediaLayout; the !! throws if it does not.
        expandMediaLayout!!.setEventListener(this)

        // Taps on the whole layout and on the close image use the same listener class, with
        // different int arguments.
        viewContent.setOnClickListener(
            ExpandActionClickListener(
                this,
                1
            )
        )

        val ctaImage = findViewById<ImageView>(R.id.cta_link_image)!!

        // When no ad info is found, no delegate, setup task or CTA image is applied; the volume
        // icons below still get their click listeners.
        adOption?.let { option ->
            expandMediaLayout?.delegate = option.delegate
            //背景カラーを設定
            option.backgroundColor.let {
                // An empty colour string leaves the default black.
                if (TextUtils.isEmpty(it).not()) {
                    backgroundColor = it
                }
            }

            expandMediaLayout?.let {
                val parentPlayer = moviePlayer!!
                val expandOrientation = resources.configuration.orientation
                val controllerStatus = seekBarStatus
                AlloxHelper.logDebug(
                    "createView: ExpandMediaLayout. (pid:" + it.placementId + ", tid:"
                            + it.transactionId + ")"
                )
                // The flags, the registration and the view id are set before posting, so the setup
                // task sees them all.
                it.mStartFlag = true
                it.layoutExpandView = true
                MediaViewRegistry.getInstance().register(it)
                it.mMoviePlayerViewId = id
                // post queues the task on the view's message queue, so it runs after onCreate
                // returns, with the status, orientation and play mode captured now.
                it.post(
                    MediaLayoutSetupTask(
                        it,
                        parentPlayer,
                        option,
                        controllerStatus,
                        expandOrientation,
                        playMode
                    )
                )
            }
            // Falls back to the bundled expand_cta drawable if the ad's CTA image fails to load;
            // the CTA click handler is set separately in setCtaClickListener.
            Glide.with(this)
                .load(option.ctaImageUrl).error(R.drawable.expand_cta).into(ctaImage)
        }


        loadVolumeIcons(adOption)
        findViewById<ImageView>(R.id.close_image)!!.setOnClickListener(ExpandActionClickListener(this, 0))

        // 戻るボタンのコールバックを登録
        onBackPressedDispatcher.addCallback(this) { closeAndFinish() }
    }


    /**
     * 画面の停止時処理
     */
    override fun onPause() {
        super.onPause()
        AlloxHelper.logDebug("onPause (pid:$placementId, tid:$transactionId)")
        // Pauses only when pausing is not suppressed and the player is started or ready; other
        // play modes are left as they are.
        if (expandMediaLayout != null
            && expandMediaLayout?.pauseSuppressed?.not() == true
        ) {
            if (expandMediaLayout!!.mAdMoviePlayer?.playMode == PlayMode.PLAYER_START
                || expandMediaLayout?.mAdMoviePlayer?.playMode == PlayMode.PLAYER_READY
            ) {
                expandMediaLayout?.mAdMoviePlayer?.pause()
            }
        }
    }

    /**
     * 状態の保存
     * @param outState save instance
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        AlloxHelper.logDebug("onSaveInstanceState (pid:$placementId, tid:$transactionId)")
        // The "Key_mute" value is read back in onRestoreInstanceState; onCreate reads only
        // PlayMode and the seek bar status.
        outState.putBoolean("Key_mute", muted)
        val showController =
            findViewById<ConstraintLayout>(R.id.video_controller)!!.visibility == View.VISIBLE
        outState.putBoolean("Key_Control", showController)
        expandMediaLayout?.mAdMoviePlayer?.let {
            outState.putString("PlayMode", it.playMode.name)
        }
        outState.putString("Key_Seek_Bar_Status", seekBarStatus.name)
        // Paired with the register in onRestart, so a stopped activity's layout is not kept in the
        // registry.
        expandMediaLayout?.let {
            MediaViewRegistry.getInstance().unregister(it)
        }
    }

    /**
     * Viewの復元
     * @param savedInstanceState save instance'
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        AlloxHelper.logDebug("onRestoreInstanceState (pid:$placementId, tid:$transactionId)")

        // muteの復元
        muted = savedInstanceState.getBoolean("Key_mute")
        expandMediaLayout = findViewById(R.id.mediaLayout)
        // ID取得
        transactionId = intent.getStringExtra("transactionId").toString()
        placementId = intent.getStringExtra("placementId")
        val id = intent.getLongExtra("ID", DEFAULT_INT.toLong())
        if (id == DEFAULT_INT.toLong()) {
            // closeAndFinish does nothing, not even finish, if expandMediaLayout is null.
            closeAndFinish()
        }

        //動画再生クラス作成
        val moviePlayer = MoviePlayerStore.players[transactionId]
        if (moviePlayer == null) {
            closeAndFinish()
        }

        val adOption = MoviePlayerStore.findAdInfo(transactionId)

        // ボリューム
        val muteImage = findViewById<View>(R.id.mute_image) as ImageView
        val unmuteImage = findViewById<View>(R.id.unmute_image) as ImageView
        loadVolumeIcons(adOption)

        // Called on the UI thread, so runOnUiThread runs the task at once; moviePlayer may be null
        // here.
        runOnUiThread(
            PlayerIconTask(
                moviePlayer,
                muteImage,
                unmuteImage,
                29
            )
        )
    }

    /**
     * 画面の再表示時処理
     */
    override fun onResume() {
        super.onResume()

        AlloxHelper.logDebug("onResume (pid:$placementId, tid:$transactionId)")
        // A paused player is resumed, and the audio focus check below is skipped.
        if (expandMediaLayout?.mAdMoviePlayer?.playMode == PlayMode.PLAYER_PAUSE) {
            expandMediaLayout?.mAdMoviePlayer?.resume()
            return
        }

        val movieViewPlayer = expandMediaLayout
            ?.mAdMoviePlayer
        if (
            (expandMediaLayout != null
                    && movieViewPlayer?.playMode == PlayMode.PLAYER_END)
            || expandMediaLayout?.mAdMoviePlayer?.playMode == PlayMode.PLAYER_FINISH
        ) {
            // Audio focus is requested only for an ended or finished player when sound is on.
            if (!muted && expandMediaLayout?.mAdMoviePlayer != null) {
                MoviePlayer.requestAudioFocus(this)
            }
        }
    }

    /**
     * 再開時処理
     */
    override fun onRestart() {
        super.onRestart()
        AlloxHelper.logDebug("onRestart (pid:$placementId, tid:$transactionId)")
        expandMediaLayout?.let {
            MediaViewRegistry.getInstance().register(it)
        }
    }


    /**
     * 再生を止めて画面を閉じる
     */
    fun closeAndFinish() {
        // Order matters: flags and unregistering come first, then the player is stopped, then its
        // position is read for the close task, then pending handler work is dropped.
        expandMediaLayout?.let { v ->
            v.closeFinish = true

            v.layoutExpandView = false
            // 解除
            MediaViewRegistry.getInstance().unregister(v)
            val player = v.mAdMoviePlayer
            if (player != null) {
                player.isPlaying = false
                player.stop(false)
            }

            v.mAdMoviePlayer?.let { closingPlayer ->
                val position = BaseMediaLayout.currentPositionOf(closingPlayer)
                // The close work runs on TaskRunner and not on the UI thread; it gets the layout,
                // the position and the player.
                TaskRunner.execute(PlayerCloseTask(v, position, closingPlayer))
            }

            expandMediaLayout?.mAdMoviePlayer?.handler?.removeCallbacksAndMessages(null)
            // Clearing the field makes later onPause, onResume and closeAndFinish calls do
            // nothing.
            expandMediaLayout = null
            finish()
        }
    }
    /**
     * A custom icon is loaded only when its URL is present; a failed load shows volume_off or
     * volume_on. Click listeners are always attached, and the two constructors take their
     * arguments in different orders.
     */
    fun loadVolumeIcons(parentAd: ExpandAdInfo?) {
        val muteImage: ImageView = findViewById<ImageView>(R.id.mute_image)!!
        val unmuteImage: ImageView = findViewById<ImageView>(R.id.unmute_image)!!
        if (parentAd != null) {
            parentAd.muteIconUrl?.let { url ->
                Glide.with(this).load(url)
                    .error(R.drawable.volume_off).into(muteImage)
            }
        }
        if (parentAd != null) {
            parentAd.unmuteIconUrl?.let { url ->
                Glide.with(this).load(url)
                    .error(R.drawable.volume_on).into(unmuteImage)
            }
        }
        muteImage.setOnClickListener(VolumeClickListener(muteImage, unmuteImage, this))
        unmuteImage.setOnClickListener(VolumeClickListener(this, muteImage, unmuteImage))
    }

    /**
     * Not called from onCreate, so CTA taps do nothing until this has been invoked.
     */
    fun setCtaClickListener(adOption: ExpandAdInfo?) {
        findViewById<ImageView>(R.id.cta_link_image)!!.setOnClickListener(ActionClickListener(this, 3, adOption))
    }

    /**
     * Only SHOW_CONTROLLER and HIDE_COMPLETELY change views; any other status is just stored.
     */
    override fun applySeekBarStatus(newSeekBarStatus: SeekBarStatus) {
        seekBarStatus = newSeekBarStatus
        when (newSeekBarStatus) {
            SeekBarStatus.SHOW_CONTROLLER -> {
                playerController.visibility = View.VISIBLE
            }

            SeekBarStatus.HIDE_COMPLETELY -> {
                hideControllerAndImages()
            }

            else -> {}
        }
    }

    /**
     * コントローラとボタン類を非表示
     */
    fun hideControllerAndImages() {
        val movieViewPlayer = expandMediaLayout?.mAdMoviePlayer
        // A finished player keeps its controls and current status, so a HIDE_COMPLETELY request is
        // ignored in that state.
        if (expandMediaLayout != null
            && movieViewPlayer != null
            && movieViewPlayer.playMode == PlayMode.PLAYER_FINISH
        ) {
            return
        }
        // INVISIBLE keeps the views' layout space, so the surrounding layout does not shift.
        playerController.visibility = View.INVISIBLE
        expandMediaLayout?.playButton?.visibility = View.INVISIBLE
        expandMediaLayout?.replayButton?.visibility = View.INVISIBLE
        seekBarStatus = SeekBarStatus.HIDE_COMPLETELY
    }

}
