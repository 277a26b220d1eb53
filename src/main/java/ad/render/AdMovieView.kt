/*
 * Renders a video ad and switches its overlays to match playback. loadAdMovie sizes a texture view
 * from the first media file and builds the overlays: a remaining-time badge, a spinner, replay and
 * link buttons, a play button and an optional info icon. It then either reuses the player already
 * registered for the same transaction or builds a new cached, paused and muted one and registers
 * it. AdSessionRegistry maps each transactionId to its player, its session and the view ids
 * showing it, so several views can share one player. Visibility changes pass that shared player's
 * texture to the view that becomes visible, and player mode changes pick one of four visibility
 * presets.
 */
package ad.render

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.ixvano.android.allox.sdk.infrastructure.platform.allox.video.common.ALXDownloadService
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import com.ixvano.android.dmenunews.R

import java.io.File
import java.util.Collections

import quanonex.BaseAdVideoView

import audio.AudioSettings

import cache.CacheSourceFactory
import cache.MediaCache
import cache.NoOpEvictor

import callback.CloseListener

import clicks.ViewClickListener

import collect.RegularList

import database.DatabaseProvider

import display.DisplayUtil

import download.CacheRequest
import download.ExtractorSupplier

import drm.DrmManagerFactory

import drmsession.DrmSessionManager

import errors.SDKError

import event.TrackingEvent

import extractor.DefaultExtractors

import app.news.ui.SwitchedFunction0

import app.config.defaults.AppDefaults

import mediaconfig.ClippingBuilder
import mediaconfig.DrmBuilder

import app.player2.AdSession
import app.player2.AdSessionRegistry
import app.player2.MoviePlayer
import app.player2.PlayerState

import playback.ClippingProperties
import playback.ComponentSupplier
import playback.DelayedInitMoviePlayerRunnable
import playback.DrmConfig
import playback.LiveConfig
import playback.LocalConfig
import playback.MediaItem
import playback.MediaMetadata
import playback.PlayerBuilder
import playback.PlayerImpl
import playback.RequestMetadata

import playercache.PlayerCache

import resource.StaticResource

import result.Preconditions

import source.ProgressiveSource

import app.util2.ViewUtilsBase

import upstream.DefaultSourceFactory
import upstream.ErrorPolicy

import util.Checks
import util.SdkInfo

/**
 * Overlay views are created only in loadAdMovie and stay null until then, so every visibility
 * preset below uses safe calls and does nothing on a view that has not been loaded.
 */
class AdMovieView : BaseAdVideoView {

    /**
     * Translucent bottom-right badge that holds remainingTimeView; it is visible in the video-only
     * and stop presets.
     */
    var timeContainer: RelativeLayout? = null
    var remainingTimeView: TextView? = null
    var progressBar: ProgressBar? = null
    /**
     * Overlay from createOverlayLayout, shown together with buttonLayout only in the onPlayStart
     * preset.
     */
    var endCardView2: View? = null
    var buttonLayout: LinearLayout? = null
    var playButton: ImageView? = null
    /**
     * Fallback container size in pixels, used by loadAdMovie when a layout param is not positive,
     * which includes MATCH_PARENT and WRAP_CONTENT; both stay 0 unless set before loading.
     */
    var defaultWidth = 0
    var defaultHeight = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * 動画再生時の時間表示時間の置き換え
     */
    override fun updatePlayback(position: Long, duration: Long) {
        // Example: duration 30000 and position 12000 give 18000 ms left for formatDuration; a
        // position past the duration gives a negative value, passed on unchanged.
        val time = duration - position
        remainingTimeView?.text = formatDuration(time)

        // Progress tracking gets the raw position and duration, not the remaining time.
        trackPlaybackProgress(position, duration)
    }

    override fun onVisibilityState(visibility: Int) {
        // When layout data must be cleared, the player reference is dropped first, so the
        // player-dependent steps below are skipped until loadAdMovie assigns a player again.
        if (mustClearLayoutData) {
            mAdMoviePlayer = null
        }
        if (visibility == View.VISIBLE) {
            AppDefaults.defaultState
                .logDebug("onLayoutVisibilityChanged VISIBLE id:${textureViewId} ,mode:${mAdMoviePlayer?.playerState?.name}  (pid:${placementId}, tid:${transactionId})")

            mVideoTextureView?.let { textureView ->
                if (mAdMoviePlayer?.playerState == PlayerState.FINISHED) {
                    mAdMoviePlayer?.seekBack()
                }

                // Without an end-card image the video-only preset is shown at once; with one,
                // later mode changes choose the preset.
                if (mEndCardView == null) {
                    onPlayPause()
                }

                // startPosition holds the textureViewId of the view that currently owns the
                // player; on a mismatch (another view, or -1 after release) the texture is handed
                // to this view and a reinit runnable is posted to run 50 ms later.
                if (mAdMoviePlayer == null || mAdMoviePlayer?.startPosition != textureViewId) {
                    mAdMoviePlayer?.changeTextureView(textureView)
                    mAdMoviePlayer?.isFirstRun = false

                    handler.postDelayed(DelayedInitMoviePlayerRunnable(this, 8), 50)
                }
            }
            // Claims the player for this view, even when no texture view exists yet.
            mAdMoviePlayer?.startPosition = textureViewId
        } else {
            AppDefaults.defaultState
                .logDebug("onLayoutVisibilityChanged INVISIBLE id:${textureViewId} mode:${mAdMoviePlayer?.playerState?.name}  (pid:${placementId}, tid:${transactionId})")
            // On leaving the screen the player gets seekBack, this view is dropped from its
            // pending callbacks, and the player is paused if idle.
            mAdMoviePlayer?.seekBack()
            mAdMoviePlayer?.pendingCallbacks?.remove(textureViewId)

            pausePlayerIfIdle()

            // Once no view is waiting on the player, ownership resets to -1, so the next view to
            // become visible fails the id check above and takes over the texture.
            mAdMoviePlayer?.pendingCallbacks?.let {
                if (it.size < 1) {
                    mAdMoviePlayer?.startPosition = -1L
                }
            }
        }
        changedSmallTextureView = false
        // Re-dispatches the current mode and refreshes the badge; seekPosition is passed as the
        // duration, so the badge shows seekPosition minus currentPosition.
        dispatchPlayerMode()
        mAdMoviePlayer?.let {
            updatePlayback(it.currentPosition, it.seekPosition)
        }
    }

    /**
     * レイアウト生成
     */
    fun loadAdMovie(
        data: AdSession,
        vastTextureViewID: Long,
        listener: MovieEventListener,
        deleteListener: AdRenderer,
        success: SwitchedFunction0,
        failure: Preconditions,
        closeListener: CloseListener?
    ) {
        (context as? Activity)?.let {
            // Only Activity contexts are checked: a destroyed Activity aborts the load with an
            // exception before any view or player is created, and any other context skips the
            // check.
            if (it.isDestroyed) {
                AppDefaults.defaultState.logError(
                    "Activity is already destroyed (pid:${placementId}, tid:${transactionId})",
                    null
                )
                throw ALXException(SDKError.ActivityAlreadyDestroyed)
            }
        }

        // Stored first because the registry entries written later (deleteListeners) are keyed on
        // this id.
        this.mMoviePlayerViewId = vastTextureViewID
        setBackgroundColor(Color.BLACK)
        val vastXmlData = data.vastXmlData
        // At least one media file is required; the first one alone supplies the video size and
        // URL.
        val defaultW = vastXmlData.mediaFiles[0].width.toInt()
        val dpValue = 40
        val variable = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue.toFloat(),
            context.resources.displayMetrics
        )
        // The dp value is rounded half up to pixels: 40 dp at density 2.625 is 105.0, plus 0.5
        // gives 105, and at density 1.5 it gives 60. This size is used for the spinner and the
        // play button.
        val defaultBtnSize = (variable + 0.5f).toInt()
        (vastXmlData.endCard?.resource as StaticResource?)?.uri?.let { imageUrl ->
            this.mEndCardView = createEndCardView(imageUrl)
        }
        val defaultH = vastXmlData.mediaFiles[0].height.toInt()
        // Non-positive params (MATCH_PARENT is -1, WRAP_CONTENT is -2) fall back to defaultHeight
        // and defaultWidth.
        val height = if (layoutParams.height > 0) layoutParams.height else this.defaultHeight
        val width = if (layoutParams.width > 0) layoutParams.width else this.defaultWidth
        // The scaler is chosen by comparing the video's orientation with the container's. Example:
        // a 1920x1080 video in a 1080x600 container takes the else branch, height > width is
        // false, so scaleToFitSwapped(1080, 1920, 1080, 600) runs. A square video takes the first
        // branch, and a square container gets scaleToFitSwapped in both branches.
        val (scaledW, scaledH) = if (defaultH >= defaultW) {
            if (height >= width)
                scaleToFitSwapped(defaultH, defaultW, width, height)
            else
                scaleToFit(defaultW, defaultH, height, width)
        } else {
            if (height > width)
                scaleToFit(defaultW, defaultH, height, width)
            else
                scaleToFitSwapped(defaultH, defaultW, width, height)
        }
        // The pair's second element becomes the texture width and its first the height, and the
        // texture is centred.
        createTextureView(
            LayoutParams(scaledH, scaledW).apply { addRule(CENTER_IN_PARENT) }
        )
        // createTextureView must have set mVideoTextureView, or the !! throws here.
        mVideoTextureView!!.let { videoTextureView ->
            // 再生時間表示コンテナ
            val variable = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                50f,
                context.resources.displayMetrics
            )
            // The badge is 50 x 20 dp; at density 2.625 that is 131.25 + 0.5 -> 131 by 52.5 + 0.5
            // -> 53 px.
            val timeWidth = (variable + 0.5f).toInt()
            val variable2 = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f,
                context.resources.displayMetrics
            )
            val timeHeight = (variable2 + 0.5f).toInt()
            timeContainer = RelativeLayout(context).apply {
                layoutParams = LayoutParams(timeWidth, timeHeight).apply {
                    addRule(ALIGN_PARENT_BOTTOM, videoTextureView.id)
                    addRule(ALIGN_PARENT_RIGHT, videoTextureView.id)
                }
                id = View.generateViewId()
                bringToFront()
                visibility = View.VISIBLE
                // An alpha of 100 out of 255 gives a translucent grey behind the white time text.
                setBackgroundColor(Color.argb(100, 128, 128, 128))
            }
            addView(timeContainer)

            // 再生時間
            remainingTimeView = TextView(context).apply {
                bringToFront()

                val layoutParam =
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        timeHeight
                    )
                gravity = Gravity.CENTER
                layoutParams = layoutParam
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
                // mAdMoviePlayer is assigned only near the end of this method, so this reads the
                // player from any earlier load, or shows 0.
                text = formatDuration(mAdMoviePlayer?.currentPosition ?: 0L)
                timeContainer?.addView(this)
            }

            // 広告ビューにアクションを設定
            ViewUtilsBase.setOnSingleClickListener(this, MovieClickAction(this, data, 0))

            endCardView2 = createOverlayLayout()
            // プログレスバーを生成
            val progressBarParams = LayoutParams(
                defaultBtnSize, defaultBtnSize
            ).apply {
                addRule(CENTER_IN_PARENT)
            }
            progressBar = ProgressBar(context).apply {
                id = View.generateViewId()
                layoutParams = progressBarParams
                visibility = View.INVISIBLE
                // ProgressBar has no addView, so this call resolves to the enclosing AdMovieView
                // and adds the spinner to it, hidden until onPlayEnd.
                addView(this)
            }

            // Replay・Linkボタンを配置するコンテナを作成
            buttonLayout = createButtonLayout()
            // Holds the replay and link buttons, both 150 x 40 dp and sharing one params object.
            addView(buttonLayout)

            val replayWidth = DisplayUtil.dpToPx(150f, context)
            val replayHeight = DisplayUtil.dpToPx(40f, context)

            // リプレイボタン
            val replayParams = LayoutParams(
                replayWidth,
                replayHeight
            )

            val buttonView1 = createButtonView(replayParams, R.drawable.repeat01, data.replayUrl)
            buttonLayout!!.addView(buttonView1)
            // Replay uses a plain click listener. The link, play and info targets use single-click
            // listeners with MovieClickAction, whose third argument tells the sources apart: 0 the
            // whole view, 1 link, 2 play, 3 info icon.
            buttonView1.setOnClickListener(ViewClickListener(this, 9))

            val buttonView2 = createButtonView(replayParams, R.drawable.link01, data.linkUrl)
            buttonLayout!!.addView(buttonView2)
            ViewUtilsBase.setOnSingleClickListener(buttonView2, MovieClickAction(this, data, 1))

            // 再生ボタン
            playButton = createInlineInfoIcon(defaultBtnSize, R.drawable.play, data.inlineInfoUrl).apply {
                ViewUtilsBase.setOnSingleClickListener(this, MovieClickAction(this@AdMovieView, data, 2))
            }
            addView(playButton)


            // インフォメーション・アイコンのサイズ設定
            var iWidth = DisplayUtil.dpToPx(16.0f, context)
            // The icon defaults to 16 x 16 dp; an info icon that carries dimensions overrides both
            // values.
            var iHeight = DisplayUtil.dpToPx(16.0f, context)

            vastXmlData.infoIcon?.let { iInfo ->
                (iInfo.dimensions as com.google.android.gms.common.internal.n_2?)?.let { dimensions ->
                    iWidth = DisplayUtil.dpToPx(dimensions.b.toFloat(), context)
                    iHeight = DisplayUtil.dpToPx(dimensions.c.toFloat(), context)
                }
            }

            // インフォアイコン画像Viewをレイアウトに追加
            val iconInfo = vastXmlData.infoIcon
            // The icon view is created only when an info icon with an image exists; otherwise
            // mInlineInfoIconView keeps any earlier value.
            if (iconInfo != null && iconInfo.hasImage) {
                // 画像URL
                val imageUrl: String? = (iconInfo.resource as StaticResource?)?.uri
                val h = iHeight
                val w = iWidth
                ImageView(context).apply {
                    val layoutParams = LayoutParams(
                        w, h
                    )
                    // Pinned to the parent's right edge; with no vertical rule it sits at the top.
                    layoutParams.addRule(ALIGN_PARENT_RIGHT, this@AdMovieView.id);
                    setLayoutParams(layoutParams)
                    setVisibility(View.VISIBLE)
                    // A missing resource URI falls back to loading the bundled drawable.
                    if (imageUrl != null) {
                        (Glide.with(this@AdMovieView).load(imageUrl).e(R.drawable.imark) as RequestBuilder<*>).into(this)
                    } else {
                        Glide.with(this@AdMovieView).load(R.drawable.imark).into(this)
                    }
                    // As with the spinner, addView resolves to the enclosing view.
                    addView(this)
                    this@AdMovieView.mInlineInfoIconView = this
                }

                mInlineInfoIconView?.let {
                    ViewUtilsBase.setOnSingleClickListener(it, MovieClickAction(this, data, 3))
                }
            }
            // The spinner preset is applied next, so the view starts there until the player
            // reports a mode.
            invalidate()
            // 初期値セット
            onPlayEnd()
        }
        // 動画URL
        val vastUrl = vastXmlData.mediaFiles[0].url
        val context = context
        // Throws if the first media file has no URL.
        val urlText = vastUrl!!
        val viewId = mMoviePlayerViewId
        val videoTextureView = mVideoTextureView!!
        val transactionId = transactionId

        // 同一トランザクションのプレイヤーがあれば再利用する
        val players = AdSessionRegistry.players
        // One player is shared per transaction. The first registered player with a matching
        // transactionId is reused, and success fires at once only if that player is already
        // prepared.
        var moviePlayer = players.values.firstOrNull { it.transactionId == transactionId }
        if (moviePlayer != null) {
            // Rewrites the entry under the same key and registers the delete listener under this
            // view's id.
            players[transactionId] = moviePlayer
            AdSessionRegistry.deleteListeners[viewId] = deleteListener
            AppDefaults.defaultState.logDebug("createExoPlayer player copy transactionId:$transactionId")
            if (moviePlayer.isPrepared) {
                success.invoke()
            }
        } else {
            // A new player keeps success and failure. The media URI is also sent to the download
            // service under the id "cache", so it is fetched into the cache.
            moviePlayer = MoviePlayer(success, failure)
            moviePlayer.viewId = viewId
            val uri = Uri.parse(urlText)
            val streamKeys = Collections.EMPTY_LIST
            val request = CacheRequest(
                "cache",
                uri,
                null,
                streamKeys ?: RegularList.EMPTY,
                null,
                null,
                ByteArray(1024)
            )
            moviePlayer.url = urlText

            // ダウンロードサービスでキャッシュを開始
            context.startService(
                Intent(context, ALXDownloadService::class.java)
                    .setAction("com.google.android.exoplayer.downloadService.action.ADD_DOWNLOAD")
                    .putExtra("foreground", false)
                    .putExtra("download_request", request)
                    .putExtra("stop_reason", 0)
            )
            AppDefaults.defaultState.logDebug("createExoPlayer player generation")

            // キャッシュの初期化
            if (PlayerCache.instance == null) {
                // The media cache is a process-wide singleton in <cacheDir>/cache, created only
                // while PlayerCache.instance is null and reused by every later player.
                val cacheDir = context.cacheDir
                val file = File(cacheDir, "cache")
                PlayerCache.instance = MediaCache(file, NoOpEvictor(), DatabaseProvider(context, 2))
            }
            val mediaCache = PlayerCache.instance
            val upstreamFactory = DefaultSourceFactory(context)
            val cacheSourceFactory = CacheSourceFactory()
            cacheSourceFactory.upstreamFactory = upstreamFactory
            // The cache is attached only when the singleton exists; the default upstream factory
            // is set in every case.
            if (mediaCache != null) {
                cacheSourceFactory.cache = mediaCache
            }

            // メディアアイテムの生成
            moviePlayer.audioSettings = AudioSettings(1, 0, 1, 1, 0)
            val clippingBuilder = ClippingBuilder()
            val drmBuilder = DrmBuilder(1)
            val subtitles = RegularList.EMPTY
            val requestMetadata = RequestMetadata.EMPTY
            val mediaUri = Uri.parse(moviePlayer.url)
            // Precondition: a DRM license URI may be set only together with a scheme.
            Checks.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null)
            // A DRM config is attached only when the builder has a scheme.
            val localConfig = if (mediaUri != null) {
                val drmConfig = if (drmBuilder.scheme != null) DrmConfig(drmBuilder) else null
                LocalConfig(mediaUri, null, drmConfig, null, streamKeys, null, subtitles)
            } else {
                null
            }
            val liveConfig = LiveConfig(
                -9223372036854775807L,
                -9223372036854775807L,
                -9223372036854775807L,
                -3.4028235E38F,
                -3.4028235E38F
            )
            // The media item has an empty id and clipping taken from a default ClippingBuilder.
            val mediaItem = MediaItem(
                "",
                ClippingProperties(clippingBuilder),
                localConfig,
                liveConfig,
                MediaMetadata.EMPTY,
                requestMetadata
            )

            // メディアソースの生成
            val extractorSupplier = ExtractorSupplier(DefaultExtractors(), 2)
            val drmLock = Any()
            val errorPolicy = ErrorPolicy()
            // Not null here, since localConfig is built whenever the URI parses.
            val drmConfig = mediaItem.localConfig!!.drmConfig
            // A DRM session manager is built only when there is a DRM config and the API level is
            // 18 or later; otherwise the UNSUPPORTED manager is used.
            val drmSessionManager = if (drmConfig != null && SdkInfo.sdkInt >= 18) {
                synchronized(drmLock) {
                    (if (!drmConfig.equals(null)) DrmManagerFactory.create(drmConfig) else null)!!
                }
            } else {
                DrmSessionManager.UNSUPPORTED
            }
            val mediaSource = ProgressiveSource(
                mediaItem,
                cacheSourceFactory,
                extractorSupplier,
                drmSessionManager,
                errorPolicy,
                1048576
            )

            // プレイヤーの生成
            val builder = PlayerBuilder(context, ComponentSupplier(context, 0), ComponentSupplier(context, 1))
            // A builder may build only once, so the flag is checked and then set before the player
            // is constructed.
            Checks.checkState(!builder.buildCalled)
            builder.buildCalled = true
            val exoPlayer = PlayerImpl(builder)
            exoPlayer.setAudioAttributes(moviePlayer.audioSettings!!, false)
            exoPlayer.verifyThread()
            val sources = Collections.singletonList(mediaSource)
            exoPlayer.verifyThread()
            exoPlayer.verifyThread()
            // Sources are set and prepared before the texture is attached; the player then stays
            // paused and muted and seeks to moviePlayer.resumePositionMs.
            exoPlayer.setMediaSourcesInternal(sources, -1, -9223372036854775807L, true)
            exoPlayer.prepare()
            exoPlayer.setVideoTextureView(videoTextureView)
            exoPlayer.setPlayWhenReady(false)
            exoPlayer.seekTo(5, moviePlayer.resumePositionMs)
            exoPlayer.setVolume(0.0f)
            // moviePlayer is registered to receive the underlying player's events.
            exoPlayer.listeners.add(moviePlayer)
            exoPlayer.verifyThread()
            exoPlayer.videoScalingMode = 1
            exoPlayer.sendRendererMessage(1, 2, 4)
            moviePlayer.player = exoPlayer
            moviePlayer.transactionId = transactionId
            // Registered under transactionId so that later views of the same transaction reuse
            // this player.
            players[transactionId] = moviePlayer
            AdSessionRegistry.deleteListeners[viewId] = deleteListener
            AppDefaults.defaultState.logDebug("moviePlayer create transactionId:$transactionId")
        }
        // Both branches join here: the view takes the player and registers itself and the caller's
        // listener on it.
        this.closeListener = closeListener
        mMoviePlayerViewId = viewId
        mAdMoviePlayer = moviePlayer
        moviePlayer.addMovieEventListener(this)
        mAdMoviePlayer!!.eventQueue.add(listener)
        mAdMoviePlayer!!.pendingPlaybackCallbacks.add(this)

        // セッションと表示IDの登録
        AdSessionRegistry.sessions[transactionId] = data
        // The transaction's existing ids are copied into a new list, this id is appended, and the
        // list is stored back. Example: [3, 7] with id 9 gives [3, 7, 9]; no entry gives [9];
        // loading the same id twice lists it twice.
        val viewIds = ArrayList<Long>()
        AdSessionRegistry.viewIds[transactionId]?.let {
            for (number in it) {
                viewIds.add(number.toLong())
            }
        }
        viewIds.add(vastTextureViewID)
        AdSessionRegistry.viewIds[transactionId] = viewIds
        com.bumptech.glide.f_2.G().a(this)
    }

    override fun onDetach() {
        // Counterpart to the last call in loadAdMovie, made with this view.
        com.bumptech.glide.f_2.G().b(this)
    }

    /**
     * VideoPlayerModeが変わった場合
     */
    override fun onPlayerModeChanged(mode: PlayerState) {
        // Dispatches on the enum's ordinal, so reordering PlayerState changes which preset each
        // state shows.
        when (mode.ordinal) {
            0, 4, 6, 8 -> {
                onPlayPause()
            }
            1 -> {
                // 動画再生フラグを開始
                mStartFlag = true
                val task = AdSessionRegistry.getActiveAdSession(transactionId)
                task?.vastXmlData?.let { vast ->
                    mAdMoviePlayer?.let { player ->
                        if (!vast.isTracked) {
                            vast.isTracked = true
                            val trackingType = TrackingEvent.START
                            ViewUtilsBase.handleVideoTrackingObjects(
                                trackingType,
                                vast.trackingObjects,
                                player.currentPosition,
                                player.mediaUrl
                            )

                            // The track call needs both ids; TextUtils.isEmpty treats null as
                            // empty.
                            if (!TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(transactionId)) {
                                ViewUtilsBase.sendVideoTrack(placementId!!, transactionId, trackingType)
                            }
                        }
                    }
                }
                // After tracking, the video-only preset is shown.
                onPlayPause()
            }
            2 -> {
                onPlayEnd()
            }
            5 -> {
                onPlayStart()
            }
            7 -> {
                onPlayStop()
            }
            else -> {
                // no op.
            }
        }
    }

    /**
     * エンドカード表示
     */
    override fun onPlayStart() {
        // The texture is hidden only when an end-card image exists; without one it keeps its
        // current visibility.
        mEndCardView?.let {
            it.visibility = View.VISIBLE
            mVideoTextureView?.setVisibility(View.INVISIBLE)
        }
        // Preset: the end-card overlay and the replay and link buttons, with no badge, spinner or
        // play button.
        timeContainer?.setVisibility(View.INVISIBLE)
        progressBar?.setVisibility(View.INVISIBLE)
        endCardView2?.setVisibility(View.VISIBLE)
        buttonLayout?.setVisibility(View.VISIBLE)
        playButton?.setVisibility(View.INVISIBLE)
    }

    /**
     * 動画と再生ボタンを表示
     */
    override fun onPlayStop() {
        // Preset: the video with the badge and the play button, and all overlays hidden.
        timeContainer?.setVisibility(View.VISIBLE)
        mEndCardView?.setVisibility(View.INVISIBLE)
        mVideoTextureView?.setVisibility(View.VISIBLE)
        progressBar?.setVisibility(View.INVISIBLE)
        endCardView2?.setVisibility(View.INVISIBLE)
        buttonLayout?.setVisibility(View.INVISIBLE)
        playButton?.setVisibility(View.VISIBLE)
    }

    /**
     * 動画のみ表示
     */
    override fun onPlayPause() {
        // Preset: the video with the badge only; modes 0, 4, 6 and 8 also select it.
        timeContainer?.setVisibility(View.VISIBLE)
        mEndCardView?.setVisibility(View.INVISIBLE)
        mVideoTextureView?.setVisibility(View.VISIBLE)
        progressBar?.setVisibility(View.INVISIBLE)
        endCardView2?.setVisibility(View.INVISIBLE)
        buttonLayout?.setVisibility(View.INVISIBLE)
        playButton?.setVisibility(View.INVISIBLE)
    }

    /**
     * プログレスバー表示
     */
    override fun onPlayEnd() {
        // Preset: only the spinner is shown; loadAdMovie starts the view in this state.
        timeContainer?.setVisibility(View.INVISIBLE)
        mEndCardView?.setVisibility(View.INVISIBLE)
        mVideoTextureView?.setVisibility(View.INVISIBLE)
        progressBar?.setVisibility(View.VISIBLE)
        endCardView2?.setVisibility(View.INVISIBLE)
        buttonLayout?.setVisibility(View.INVISIBLE)
        playButton?.setVisibility(View.INVISIBLE)
    }
}
