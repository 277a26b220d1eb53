/*
 * Shows a full-screen expanded video ad whose player and ad data are looked up in AdPlayerRegistry
 * by the transaction ID from the intent. onCreate may lock orientation from AlloxSettings and stop
 * early until the configuration matches. Otherwise it registers the activity as the registry's
 * delete listener and hands the player, ad data and saved state to ExpandMediaLayout in a posted
 * setup task. The lifecycle callbacks then pause, resume or persist playback through the layout's
 * mAdMoviePlayer. releaseAndFinish undoes the registration, stops and releases the player, and
 * closes the activity.
 */
package com.ixvano.android.allox.sdk.infrastructure.platform.allox.video

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import click.ClickTimestamp
import com.bumptech.glide.Glide
import com.ixvano.android.allox.sdk.infrastructure.platform.allox.video.layout.ExpandMediaLayout
import com.ixvano.android.dmenunews.R
import controller.DeleteListener
import controller.SeekBarStatus
import cta.CtaClickAction
import insets.InsetsListener
import listener.ActivityClickListener
import listener.VolumeClickListener
import log.SdkLog
import logging.LogHelper
import media.ExpandViewSetupTask
import media.MediaEventListener
import media.MediaLayout
import media.PlayerReleaseTask
import playback.AdMoviePlayer
import playback.AdPlayerRegistry
import playback.AdVideoData
import playback.PlayMode
import settings.AlloxSettings
import settings.ScreenOrientation
import state.StateHolder
import task.TaskRunner
import ui.DebouncedClickListener

/**
 * Registers itself with the intent ID in AdPlayerRegistry.deleteListenerEntry during onCreate;
 * only releaseAndFinish or a missing player clears that entry.
 */
internal class ALXQuanoNexVideoActivity : ComponentActivity(), MediaEventListener, DeleteListener {
    /**
     * A missing "transactionId" extra becomes the text "null" through toString(), not an empty
     * string.
     */
    private var transactionId: String = ""
    private var placementId: String? = null
    /**
     * Starts true and changes only from the saved "Key_mute" value; onResume requests audio focus
     * only when this is false.
     */
    private var muted: Boolean = true
    private var expandMediaLayout: ExpandMediaLayout? = null
    private lateinit var mPlayerController: ConstraintLayout
    /**
     * Persisted under "Key_Seek_Bar_Status" so controller visibility survives recreation.
     */
    private var seekBarStatus: SeekBarStatus = SeekBarStatus.HIDE_CONTROLLER
    /**
     * Replaced by the ad data's backgroundColor only when that value is non-empty.
     */
    private var backgroundColor = "#000000"
    /**
     * Stays UNSPECIFIED on square screens or in multi-window mode, so the orientation check below
     * lets setup continue.
     */
    private var requestedOrientation: ScreenOrientation = ScreenOrientation.UNSPECIFIED

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        var playMode: PlayMode? = null

        val v = layoutInflater.inflate(R.layout.activity_alxad_expand_video, null, false) as ConstraintLayout
        setContentView(v)
        ViewCompat.setOnApplyWindowInsetsListener(v, InsetsListener(14))
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
        }

        // Only lock the orientation on non-square screens outside multi-window mode
        val screenSize = if (Build.VERSION.SDK_INT >= 30) {
            // API 30 and above measure the current window bounds; older versions read the full
            // physical display size. For example, 1080x2400 differs and locks orientation, while
            // 1800x1800 does not.
            val bounds = windowManager.currentWindowMetrics.bounds
            bounds.width() to bounds.height()
        } else {
            val manager = getSystemService(WINDOW_SERVICE) as WindowManager
            val point = Point()
            manager.defaultDisplay.getRealSize(point)
            point.x to point.y
        }
        if (screenSize.first != screenSize.second && !isInMultiWindowMode) {
            // The casts throw if the setting's state is not a StateHolder holding a
            // ScreenOrientation.
            requestedOrientation = (AlloxSettings.orientationSetting.state as StateHolder).value as ScreenOrientation
            setRequestedOrientation(requestedOrientation.value)
        }

        val currentOrientation = resources.configuration.orientation

        // If the lock is not yet in effect, onCreate returns with only the content view set: for
        // example, PORTRAIT requested while the configuration is landscape. No extras are read, no
        // listener is registered and no player is touched.
        when (requestedOrientation) {
            ScreenOrientation.PORTRAIT -> {
                if (currentOrientation != Configuration.ORIENTATION_PORTRAIT) return
            }
            ScreenOrientation.LANDSCAPE -> {
                if (currentOrientation != Configuration.ORIENTATION_LANDSCAPE) return
            }
            ScreenOrientation.UNSPECIFIED -> Unit
        }


        window.statusBarColor = Color.BLACK

        // "PlayMode" is stored only when a player existed at save time, so on restore it may be
        // absent and playMode stays null.
        transactionId = intent.getStringExtra("transactionId").toString()
        placementId = intent.getStringExtra("placementId")
        mPlayerController = findViewById(R.id.video_controller)

        if (savedInstanceState != null) {
            val restore = savedInstanceState.getString("PlayMode")
            if (restore != null) {
                // valueOf throws if the saved name matches no PlayMode constant.
                playMode = PlayMode.valueOf(restore)
                LogHelper.appendAndLog(
                    StringBuilder("BUNDLE PlayMode:").append(playMode).append(" (pid:").append(placementId)
                        .append(", tid:"), transactionId, ')'
                )
            }
            // With no saved key, the status defaults to HIDE_CONTROLLER and the controller keeps
            // its layout visibility.
            val statusString = savedInstanceState.getString("Key_Seek_Bar_Status", SeekBarStatus.HIDE_CONTROLLER.name)
            seekBarStatus = SeekBarStatus.valueOf(statusString)
            when (seekBarStatus.ordinal) {
                0, 1, 3 -> {
                    mPlayerController.visibility = View.VISIBLE
                }
            }
            // Both checks can only make the controller visible; neither hides it.
            if (seekBarStatus != SeekBarStatus.HIDE_CONTROLLER) {
                mPlayerController.visibility = View.VISIBLE
            }
        }

        SdkLog.log("createView (pid:$placementId, tid:$transactionId)")
        // An ID of 0 means the extra is missing, and the activity finishes before touching the
        // registry.
        val id = intent.getLongExtra("ID", 0L)
        if (id == 0L) {
            finish()
            return
        }
        val moviePlayer = AdPlayerRegistry.players[transactionId]
        // Registered before the player check, so the entry is cleared again when no player exists
        // for this transaction.
        AdPlayerRegistry.deleteListenerEntry = id to this
        if (moviePlayer == null) {
            AdPlayerRegistry.deleteListenerEntry = null
            finish()
            return
        }
        // May be null; the layout then gets no setup task and no CTA image, but volume icons are
        // still wired below.
        val expand = AdPlayerRegistry.findData(transactionId)
        expandMediaLayout = findViewById(R.id.mediaLayout)
        if (!transactionId.isNullOrEmpty() && !placementId.isNullOrEmpty()) {
            expandMediaLayout?.setAdKeys(transactionId, placementId!!)
        }
        // Throws if the inflated layout has no mediaLayout view.
        expandMediaLayout!!.setEventListener(this)
        findViewById<ConstraintLayout>(R.id.expand_layout).setOnClickListener(ActivityClickListener(this, 1))
        val linkImage = findViewById<ImageView>(R.id.cta_link_image)
        if (expand != null) {
            val linkUrl = expand.backgroundColor

            if (expandMediaLayout != null) {
                expandMediaLayout!!.delegate = expand.delegate
            }

            if (!linkUrl.isNullOrEmpty()) {
                backgroundColor = linkUrl
            }

            expandMediaLayout?.let { layout ->
                val player = moviePlayer!!
                val orientation = resources.configuration.orientation
                // Captured now because the posted task runs later, and applySeekBarStatus may
                // change the field before then.
                val statusSnapshot = seekBarStatus
                SdkLog.log(
                    "createView: ExpandMediaLayout. (pid:" + layout.placementId + ", tid:" +
                        layout.transactionId + ")"
                )
                layout.mStartFlag = true
                layout.layoutExpandView = true
                com.bumptech.glide.f_2.G().a(layout)
                layout.mMoviePlayerViewId = id
                // Posting queues the setup on the view's message queue, so it runs after onCreate
                // returns.
                layout.post(ExpandViewSetupTask(layout, player, expand, statusSnapshot, orientation, playMode))
            }
            Glide.with(linkImage).load(expand.ctaImageUrl)
                .e(R.drawable.expand_cta).into(linkImage)
        }
        loadVolumeIcons(expand)
        findViewById<ImageView>(R.id.close_image).setOnClickListener(ActivityClickListener(this, 0))
        onBackPressedDispatcher.addCallback(this@ALXQuanoNexVideoActivity, e.c0_2(this, 3))
    }

    /**
     * Pauses only when the layout allows it and the player is PLAYING or RESUME; other modes are
     * left unchanged.
     */
    override fun onPause() {
        super.onPause()
        LogHelper.appendAndLog(StringBuilder("onPause (pid:").append(placementId).append(", tid:"), transactionId, ')')
        if (expandMediaLayout != null && !expandMediaLayout!!.pauseDisabled) {
            if (expandMediaLayout!!.mAdMoviePlayer?.playMode == PlayMode.PLAYING ||
                expandMediaLayout?.mAdMoviePlayer?.playMode == PlayMode.RESUME) {
                expandMediaLayout?.mAdMoviePlayer?.pause()
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        LogHelper.appendAndLog(StringBuilder("onRestart (pid:").append(placementId).append(", tid:"), transactionId, ')')
        if (expandMediaLayout != null) {
            com.bumptech.glide.f_2.G().a(expandMediaLayout!!)
        }
    }

    /**
     * Runs after onCreate and re-reads the intent extras. It then reloads the volume icons and
     * runs a task on the UI thread, which executes immediately when already on that thread.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        SdkLog.log("onRestoreInstanceState (pid:$placementId, tid:$transactionId)")
        // Defaults to false when "Key_mute" was never saved.
        muted = savedInstanceState.getBoolean("Key_mute")
        expandMediaLayout = findViewById(R.id.mediaLayout)
        transactionId = intent.getStringExtra("transactionId").toString()
        placementId = intent.getStringExtra("placementId")
        if (intent.getLongExtra("ID", 0L) == 0L) {
            releaseAndFinish()
        }
        val moviePlayer = AdPlayerRegistry.players[transactionId]
        if (moviePlayer == null) {
            releaseAndFinish()
        }
        val expand = AdPlayerRegistry.findData(transactionId)
        val muteImage = findViewById<ImageView>(R.id.mute_image)
        val unmuteImage = findViewById<ImageView>(R.id.unmute_image)
        loadVolumeIcons(expand)
        runOnUiThread(com.appsflyer.internal.d_2(moviePlayer, muteImage, unmuteImage, 22))
    }

    /**
     * LIFECYCLE_PAUSED playback resumes. PAUSED or APP_PAUSE stays paused and only requests audio
     * focus when the ad is unmuted and a player exists.
     */
    override fun onResume() {
        super.onResume()
        LogHelper.appendAndLog(StringBuilder("onResume (pid:").append(placementId).append(", tid:"), transactionId, ')')
        if (expandMediaLayout?.mAdMoviePlayer?.playMode == PlayMode.LIFECYCLE_PAUSED) {
            expandMediaLayout?.mAdMoviePlayer?.resume()
        } else if (expandMediaLayout?.mAdMoviePlayer?.playMode == PlayMode.PAUSED || expandMediaLayout?.mAdMoviePlayer?.playMode == PlayMode.APP_PAUSE) {
            if (!muted) {
                if (expandMediaLayout?.mAdMoviePlayer != null) {
                    AdMoviePlayer.requestAudioFocus(this)
                }
            }
        }
    }

    /**
     * The layout must be non-null and hold a player for the play mode to be saved; the seek bar
     * status is always saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LogHelper.appendAndLog(StringBuilder("onSaveInstanceState (pid:").append(placementId).append(", tid:"), transactionId, ')')
        outState.putBoolean("Key_mute", muted)
        outState.putBoolean("Key_Control", findViewById<ConstraintLayout>(R.id.video_controller).visibility == View.VISIBLE)
        if (expandMediaLayout != null) {
            if (expandMediaLayout!!.mAdMoviePlayer != null) {
                outState.putString("PlayMode", expandMediaLayout!!.mAdMoviePlayer!!.playMode.name)
            }
        }
        // Save seek bar status
        outState.putString("Key_Seek_Bar_Status", seekBarStatus.name)
        if (expandMediaLayout != null) {
            com.bumptech.glide.f_2.G().b(expandMediaLayout!!)
        }
    }

    /**
     * Stores any status, but only ordinals 2 and 3 change the views; others just update the field.
     */
    fun applySeekBarStatus(seekBarStatus: SeekBarStatus) {
        this.seekBarStatus = seekBarStatus
        // Ordinal 2 hides the controller, ordinal 3 shows it
        when (seekBarStatus.ordinal) {
            2 -> hideControls()
            3 -> mPlayerController.visibility = View.VISIBLE
            else                -> Unit
        }
    }

    /**
     * Empties the media layout and disables the CTA image, controller and expand layout. It drops
     * the player reference but leaves the activity open.
     */
    override fun remove() {
        expandMediaLayout?.removeAllViews()
        findViewById<ImageView>(R.id.cta_link_image).visibility = View.INVISIBLE
        mPlayerController.visibility = View.INVISIBLE
        findViewById<ConstraintLayout>(R.id.expand_layout).isEnabled = false
        expandMediaLayout?.mAdMoviePlayer = null
    }

    /**
     * Does nothing at all, not even finish, when expandMediaLayout is already null.
     */
    fun releaseAndFinish() {
        expandMediaLayout?.let { layout ->
            layout.closeFinish = true
            layout.layoutExpandView = false
            com.bumptech.glide.f_2.G().b(layout)

            // The stop runs before the position is read below, and the release task receives that
            // post-stop position.
            layout.mAdMoviePlayer?.let { p ->
                p.playRequested = false
                p.stop(false)
            }

            layout.mAdMoviePlayer?.let { p ->
                val id = MediaLayout.currentPosition(p)
                TaskRunner.run(PlayerReleaseTask(0, id, layout, p))
            }

            // Cleared so the registry no longer points at this activity once it finishes.
            AdPlayerRegistry.deleteListenerEntry = null

            // Pending handler messages are dropped before the layout reference is nulled and the
            // activity finishes.
            expandMediaLayout?.mAdMoviePlayer?.handler?.removeCallbacksAndMessages(null)
            expandMediaLayout = null
            finish()
        }
    }

    /**
     * Icons load only for non-null URLs; otherwise the layout's own drawables stay. Click
     * listeners are attached in every case.
     */
    fun loadVolumeIcons(expand: AdVideoData?) {
        val muteImage = findViewById<ImageView>(R.id.mute_image)
        val unmuteImage = findViewById<ImageView>(R.id.unmute_image)

        expand?.muteIconUrl?.let {
            Glide.with(muteImage.context).load(it).e(R.drawable.volume_off).into(muteImage)
        }
        expand?.unmuteIconUrl?.let {
            Glide.with(unmuteImage.context).load(it).e(R.drawable.volume_on).into(unmuteImage)
        }

        muteImage.setOnClickListener(VolumeClickListener(muteImage, unmuteImage, this, 0))
        unmuteImage.setOnClickListener(VolumeClickListener(this, muteImage, unmuteImage))
    }

    /**
     * A fresh ClickTimestamp is created on each call, so the debounce state starts over whenever
     * the listener is replaced.
     */
    fun setCtaClickListener(data: AdVideoData) {
        val view: View = findViewById<ImageView>(R.id.cta_link_image)!!
        val action = CtaClickAction(9, this, data)
        val lastClick = ClickTimestamp()
        view.setOnClickListener(DebouncedClickListener(0, lastClick, action))
    }

    /**
     * Returns early during APP_PAUSE, leaving both visibility and seekBarStatus unchanged.
     */
    fun hideControls() {
        if (expandMediaLayout?.mAdMoviePlayer?.playMode == PlayMode.APP_PAUSE) {
            return
        }
        mPlayerController.visibility = View.INVISIBLE
        expandMediaLayout?.controlIcon?.visibility = View.INVISIBLE
        expandMediaLayout?.secondaryControlIcon?.visibility = View.INVISIBLE
        seekBarStatus = SeekBarStatus.HIDE_CONTROLLER
    }
}
