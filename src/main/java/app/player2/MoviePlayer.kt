/*
 * Wraps an ExoPlayerController for an ad video and turns its playback callbacks and the caller's
 * start, pause and surface requests into a PlayerState, which it broadcasts to the registered
 * MovieEventListeners. Work on the player itself is posted as runnables to the main looper. At
 * most one of the constructor's success or failure callbacks fires, on the first ready or error
 * event. transactionId links the instance to AdSessionRegistry, whose players and sessions it
 * reads on ready and on error.
 */
package app.player2

import quanonex.BaseAdVideoView
import quanonex.PlayerStateRunnable
import ad.render.RenderItem
import allox.AlloxHelper
import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.view.TextureView
import app.config.defaults.AppDefaults
import app.dispatch4.ExoPlayerController
import app.dispatch4.PlayerEventListener
import app.util2.ViewUtilsBase
import app.vast3.ErrorCode
import com.google.android.exoplayer2.PlaybackException
import com.ixvano.android.allox.sdk.internal.common.exception.ALXException
import errors.VastError
import media.MediaTrack

class MoviePlayer : PlayerEventListener {
    /**
     * Every PlayerStateRunnable and TextureViewUpdater is posted to this handler, so each one runs
     * on the main thread whichever thread calls these methods.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    var exoPlayer: ExoPlayerController? = null
    private var mediaUrl: String? = null
    private val eventQueue = arrayListOf<RenderItem?>()

    private val pendingCallbacks = arrayListOf<Any>()

    private val movieEventListeners = arrayListOf<MovieEventListener>()

    private val onSuccess: () -> Unit
    private val onFailure: (ALXException) -> Unit

    private var isFirstRun = true
    private var readyHandled = false
    private var isMuted = true
    var playerState: PlayerState = PlayerState.LOADING
    /**
     * Stays true until the first READY or error event. Because it gates both onSuccess and
     * onFailure, at most one of them ever fires.
     */
    private var isInitialState = true

    private var audioAllowed = false
    var readyNotified = false
    private var lastSeekTime = 0L
    var selectedTrack: MediaTrack? = null
    private var startPosition = -1L
    /**
     * Set on the first start that reaches the play branch. onPlayerError reports to the ad session
     * only once it is nonzero.
     */
    private var startTime = 0L
    var seekPosition = 0L
    var transactionId: String = ""

    private val pendingPlaybackCallbacks = arrayListOf<PlaybackCallback>()

    constructor(
        success: () -> Unit,
        failure: (ALXException) -> Unit
    ) {
        this.onSuccess = success
        this.onFailure = failure
    }

    fun setMovieEventListener(eventListener: MovieEventListener) {
        val defaultState = AppDefaults.defaultState
        AlloxHelper.logDebug("setMovieEventListener (tid:$transactionId)")
        movieEventListeners.add(eventListener)
    }

    /**
     * Listeners are called synchronously in the order they were added, and playerState already
     * holds the new value when they run.
     */
    private fun updateState(newMode: PlayerState) {
        val defaultState = AppDefaults.defaultState
        AlloxHelper.logDebug("mode: " + newMode.name + " (tid:" + transactionId + ")")
        playerState = newMode
        movieEventListeners.filterNotNull().forEach { listener ->
            listener.onStateChanged(
                newMode
            )
        }
    }

    override fun onSurfaceSizeChanged(
        width: Int,
        height: Int
    ) {

        movieEventListeners.forEach { }

    }

    override fun onPlaybackStateChanged(playbackState: Int) {

        when (playbackState) {
            // Player.STATE_READY
            3 -> {
                // A READY that arrives while FINISHED or PAUSED only posts code 3 and returns. It
                // skips the success callback and every state change below.
                when {
                    playerState == PlayerState.FINISHED || playerState == PlayerState.PAUSED -> {
                        mainHandler.post(
                            PlayerStateRunnable(
                                this,
                                3
                            )
                        )
                        return
                    }
                }

                // Only the first READY reports success; any later READY finds the flag cleared.
                if (isInitialState) {
                    readyNotified = true

                    onSuccess()

                }
                isInitialState = false

                if (playerState != PlayerState.APP_PAUSE &&
                    playerState != PlayerState.READY
                ) {
                    updateState(PlayerState.READY)
                }

                if (!readyHandled) {
                    readyHandled = true

                    // Copies the duration into every registered player with this transactionId, so
                    // a duration of 30000 sets seekPosition to 30000 on each. This instance gets
                    // the value only if it is itself in the registry.
                    exoPlayer?.let { player ->
                        val newPosition = player.getDuration()
                        AdSessionRegistry.players.values
                            .filter { it.transactionId == transactionId }
                            .forEach { it.seekPosition = newPosition }
                    }

                    if (readyNotified) {
                        // Each pending callback must be a BaseAdVideoView, or the cast throws. Its
                        // progress comes from the position and seekPosition of the view's own
                        // moviePlayer.
                        pendingPlaybackCallbacks.forEach { callback ->
                            val videoView = callback as BaseAdVideoView
                            videoView.moviePlayer?.let { player ->
                                videoView.updateProgress(player.getCurrentPosition(), player.seekPosition)
                            }
                        }
                    }
                }
            }

            // Player.STATE_ENDED
            4 -> {
                // On end the player moves to 200 before seekPosition, so 30000 gives 29800.
                exoPlayer?.seekToPosition(
                    5,
                    seekPosition - 200
                )

                // The FINISHED check makes onCompleted fire once per finish even if ENDED is
                // reported again. startPlayback leaves FINISHED by moving to IDLE.
                if (playerState != PlayerState.FINISHED) {

                    updateState(PlayerState.FINISHED)

                    movieEventListeners.filterNotNull().forEach { listener ->
                        listener.onCompleted()
                    }

                    for (event in eventQueue) {
                        if (event != null) {
                            when (event.kind) {
                                else -> {}
                            }
                            break
                        }
                    }
                }
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {

        updateState(PlayerState.ERROR)

        val code = ErrorCode.SCHEMA_VALIDATION_ERROR
        val codeStr = "405"
        val vastError = VastError(codeStr)
        val msg = vastError.toMessage()
        val defaultState = AppDefaults.defaultState

        AlloxHelper.logError("$msg (tid:${transactionId})", null)

        // Reports against the session's VAST content only after playback was started and only
        // while the registry holds a session for transactionId. Errors during loading reach only
        // onFailure.
        if (startTime > 0L) {

            val lastPair = AdSessionRegistry.lastPair
            val adSession = AdSessionRegistry.getAdSession(transactionId)

            if (adSession != null) {
                ViewUtilsBase.reportErrors(codeStr, adSession.vastXmlData)
            }
        }


        // Clearing the flag afterwards also keeps a later READY from calling onSuccess.
        if (isInitialState) {
            val exception = ALXException(
                vastError,
                msg,
                null,
                4
            )
            onFailure(exception)
        }

        isInitialState = false
    }

    fun pausePlayback() {

        val defaultState = AppDefaults.defaultState
        AlloxHelper.logDebug("playerPause (tid:$transactionId)")

        // The state broadcast here is RESUME. Because seekBack acts only in PAUSED, this call
        // alone does not enable it.
        updateState(PlayerState.RESUME)

        mainHandler.post(PlayerStateRunnable(this, 5))
    }

     fun startPlayback() {

        val defaultState = AppDefaults.defaultState
        AlloxHelper.logDebug("playerStart() start : ${playerState.name} tid:${transactionId})")

         // From FINISHED the call only rewinds to 0 and moves to IDLE without posting the play
         // runnable, so a second call is needed to play. From ERROR nothing changes.
         when(playerState){
            PlayerState.FINISHED -> {

                exoPlayer?.seekToPosition(5, 0L)

                updateState(PlayerState.IDLE)

            }
            PlayerState.ERROR -> {
                AlloxHelper.logError("playerStart() error", null)
            }


            else -> {
                // Only the first start sets startTime, so later starts after pauses leave it
                // unchanged.
                if (startTime == 0L) {
                    startTime = System.currentTimeMillis()
                }
                mainHandler.post(PlayerStateRunnable(this, 2))

                updateState(PlayerState.PLAYING)
            }
        }

    }

    fun onLifecyclePause() {

        val defaultState = AppDefaults.defaultState
        AlloxHelper.logDebug("playerLifeCyclePause (tid:$transactionId)")

        updateState(PlayerState.LIFECYCLE_PAUSED)

        mainHandler.post(PlayerStateRunnable(this, 4))
    }

    fun getMediaUrl(): String {
        return mediaUrl ?: ""
    }



    fun seekBack() {
        // Only in PAUSED does this set play-when-ready and jump to 200 before seekPosition. Every
        // other state leaves the player untouched.
        when (playerState) {
            PlayerState.PAUSED -> {

                val defaultState = AppDefaults.defaultState
                AlloxHelper.logDebug("backCurrentTime")

                exoPlayer?.setPlayWhenReady(true)

                exoPlayer?.seekToPosition(
                    5,
                    seekPosition - 200
                )
            }

            else -> {}
        }
    }

    fun changeTextureView(textureView: TextureView) {
        // Both positions are read before the post, so 5000 gives 4999 and 5000. TextureViewUpdater
        // replays them as two seeks. With no player both are 0.
        val previousPosition = exoPlayer?.getCurrentPosition()?.minus(1) ?: 0L
        val currentPosition = exoPlayer?.getCurrentPosition() ?: 0L

        mainHandler.post(TextureViewUpdater(this, textureView, previousPosition, currentPosition))
        // Unless audioAllowed is set, swapping the surface also mutes the player.
        if (!audioAllowed) {
            exoPlayer?.setVolume(0.0f)
            isMuted = true
        }
    }

    fun getCurrentPosition(): Long {
        return exoPlayer?.getCurrentPosition() ?: 0L
    }

    /**
     * The selected track, if any, is switched first. Then the volume goes to 1 or 0, and isMuted
     * mirrors the argument.
     */
    fun setSoundEnabled(enabled: Boolean) {
        selectedTrack?.let {
            exoPlayer?.selectTrack(
                it,
                enabled
            )
        }
        if (enabled) {

            exoPlayer?.setVolume(1.0f)
        } else {

            exoPlayer?.setVolume(0.0f)
        }
        isMuted = !enabled
    }

    companion object {
        /**
         * Asks for long-term media focus, accepts a delayed grant and routes later focus changes
         * to AudioFocusListener. The grant result is not checked, and AudioFocusRequest requires
         * API 26 or higher.
         */
        fun requestAudioFocus(activityContext: Context) {
            val audioManager =
                activityContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

            val focusAttributes = android.media.AudioAttributes.Builder()
                .setUsage(android.media.AudioAttributes.USAGE_MEDIA)
                .setContentType(android.media.AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()

            val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(focusAttributes)
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(
                    AudioFocusListener()
                )
                .build()

            audioManager.requestAudioFocus(focusRequest)
        }
    }
}
