/*
 * Turns ExoPlayer Player.Listener callbacks into updates on an ExoVideoPlayer and into events for
 * its optional listener, an AdRequest, whose playbackController receives loading, mute,
 * playback-rate and subtitle events. Play-when-ready and playback-state callbacks both feed
 * handlePlaybackState, which moves the player's playReady, preparing, playStarted, isLoading and
 * isSeeking flags through the buffering, ready and ended states. Errors are logged by type, and a
 * bad HTTP status that arrives while saved track-selection state sits in renderersFactory.w is
 * reported and handed back to renderersFactory rather than run as fatal. Many callbacks catch and
 * print exceptions so they do not reach the player.
 */
package app.videoplayer;

import android.os.Handler;

import app.ads.AdRequest;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.util.Assertions;

import app.ui.common.ComposeUtils;



import app.ui5.BooleanValue;
import app.ui5.CueGroupState;
import app.ui5.LoadingState;

import events.FullscreenMode;

import app.ui4.AppHelpers;

import java.io.IOException;

import playback.PlaybackController;

import progress.CheckedListener;

import app.dispatch2.TaskRunner;


/**
 * コンテンツの再生状態の変更を監視するリスナー
 */
public final class PlayerEventListener implements Player.Listener {

    /**
     * 対応するプレイヤー
     */
    public final ExoVideoPlayer player;

    /**
     * コンテンツの再生状態の変更を監視するリスナーのインスタンスを初期化する
     * @param player 対応するプレイヤー
     */
    public PlayerEventListener(ExoVideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        final String[] args = new String[1];
        // Play-when-ready is read from the player because this callback only supplies the new
        // state.
        args[0] = "PlayWhenReady=" + this.player.player.getPlayWhenReady() + ", playbackState=" + playbackState;
        AppHelpers.logWithCaller(2, args);
        this.handlePlaybackState(playbackState, this.player.player.getPlayWhenReady());
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        final String[] args = new String[1];
        args[0] = "PlayWhenReady=" + playWhenReady + ", playbackState=" + this.player.player.getPlaybackState() + ",reason=" + reason;
        AppHelpers.logWithCaller(2, args);
        // The current state is read from the player, so both callbacks hand handlePlaybackState
        // the same pair of values.
        this.handlePlaybackState(this.player.player.getPlaybackState(), playWhenReady);
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        try {
            AppHelpers.logWithCaller(2);
            // The listener is optional; without it the rate change is only logged.
            final AdRequest controller = this.player.listener;
            if (controller != null) {
                //
                //  - 再生速度の変更を通知する
                PlaybackController playbackController = (PlaybackController) controller.playbackController;
                // The cast throws ClassCastException if the field holds another type, and the
                // catch below prints it.
                playbackController.dispatchEvent(FullscreenMode.PLAYBACK_RATE_CHANGE, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        try {
            AppHelpers.logWithCaller(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        try {
            AppHelpers.logWithCaller(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPlayerError(PlaybackException exoPlaybackException) {

        AppHelpers.logWithCaller(2, "errorCode=" + exoPlaybackException.errorCode + " " + exoPlaybackException.getMessage());
        // Built up front but run only on the fatal paths below; the bad-HTTP path with saved state
        // in w never runs it.
        final TaskRunner runnable = new TaskRunner(18, this, exoPlaybackException);

        //
        //  - 発生した例外の種別を表示する
        switch (((ExoPlaybackException) exoPlaybackException).type) {
        case ExoPlaybackException.TYPE_SOURCE:
            Assertions.checkState(((ExoPlaybackException) exoPlaybackException).type == ExoPlaybackException.TYPE_SOURCE);
            AppHelpers.logWithCaller(5, "VideoPlayer.TYPE_SOURCE: " + ((IOException) ((ExoPlaybackException) exoPlaybackException).getCause()).getMessage());
            break;
        case ExoPlaybackException.TYPE_RENDERER:
            Assertions.checkState(((ExoPlaybackException) exoPlaybackException).type == ExoPlaybackException.TYPE_RENDERER);
            AppHelpers.logWithCaller(5, "VideoPlayer.TYPE_RENDERER: " + ((Exception) ((ExoPlaybackException) exoPlaybackException).getCause()).getMessage());
            break;
        case ExoPlaybackException.TYPE_REMOTE:
            Assertions.checkState(((ExoPlaybackException) exoPlaybackException).type == ExoPlaybackException.TYPE_REMOTE);
            AppHelpers.logWithCaller(5, "VideoPlayer.TYPE_REMOTE: " + exoPlaybackException.getMessage());
            break;
        case ExoPlaybackException.TYPE_UNEXPECTED:
            Assertions.checkState(((ExoPlaybackException) exoPlaybackException).type == ExoPlaybackException.TYPE_UNEXPECTED);
            AppHelpers.logWithCaller(5, "VideoPlayer.TYPE_UNEXPECTED: " + ((RuntimeException) ((ExoPlaybackException) exoPlaybackException).getCause()).getMessage());
            break;
        }

        //
        //  - 不正なHTTPステータスによるエラーか判断する
        if (exoPlaybackException.errorCode == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS) {

            //
            //  - 変更前の状態を取得できるか判断する
            if (this.player.renderersFactory.w != null) {
                AppHelpers.logWithCaller(2, "SelectedQuality=" + player.renderersFactory.R);
                //
                //  - 各イベントリスナーに通知する
                if (this.player.listener != null) {
                    this.player.listener.reportError(o3_2.b(1), o3_2.c(1));
                }
                //
                //  - 変更前のトラック情報を取得する
                AppHelpers.logWithCaller(2, "changedTemp=" + player.renderersFactory.w);
                // The cast expects w to hold the TrackSelectionState saved before a quality
                // change; pending and resumeAfter are read from it.
                TrackSelectionState pair = (TrackSelectionState) player.renderersFactory.w;
                if (pair != null && pair.pending) {
                    // w is cleared before k runs, so a later bad-HTTP error that still finds w
                    // null takes the fatal path instead of reaching this branch again.
                    this.player.renderersFactory.w = null;
                    // resumeAfter records whether playback was running or set to play when the
                    // state was saved.
                    this.player.renderersFactory.k(pair.resumeAfter);
                } else {
                    // When the saved state is not pending, w stays set and f is called instead.
                    this.player.renderersFactory.f();
                }
            } else {
                //
                //  - 再生時に致命的なエラーとして通知する
                runnable.run();
            }
        } else {
            //
            //  - 再生時に致命的なエラーとして通知する
            runnable.run();
        }
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        try {
            AppHelpers.logWithCaller(2);
            final AdRequest listener = this.player.listener;
            if (listener != null) {
                //
                //  - シーク（reason=1）の場合に通知する
                if (reason == 1) {
                    listener.logState();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        try {
            AppHelpers.logWithCaller(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        try {
            AppHelpers.logWithCaller(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onVolumeChanged(float volume) {
         AppHelpers.logWithCaller(2, "volume=" + volume);
         final AdRequest controller = this.player.listener;
         if (controller != null) {
             ComposeUtils.logVerbose("volume=" + volume);
             boolean muted = false;
             // Only a volume of exactly 0 counts as muted; 0.01 is still reported as unmuted.
             if (volume == 0) {
                 muted = true;
             }

             // muted holds the last state reported. Null means nothing has been sent yet, so the
             // first callback always dispatches, while a repeat of the same state, such as 0.5 and
             // then 0.8, sends nothing.
             Boolean org = (Boolean) controller.muted;
             if (org == null || org != muted) {
                 controller.muted = muted;
                 PlaybackController playbackController = (PlaybackController) controller.playbackController;
                 playbackController.dispatchEvent(FullscreenMode.MUTE_CHANGE, new BooleanValue(muted));
             }
         }
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        AppHelpers.logWithCaller(2);
        final AdRequest controller = this.player.listener;
        if (controller != null) {
            PlaybackController playbackController = (PlaybackController) controller.playbackController;
            // Each cue group is wrapped and forwarded unchanged; without a listener the cues are
            // only logged.
            playbackController.dispatchEvent(FullscreenMode.SUBTITLE_CUES, new CueGroupState(cueGroup));
        }
    }

    @Override
    public final void onMetadata(Metadata metadataOutput) {
        try {
            AppHelpers.logWithCaller(2);
            this.player.renderersFactory.j(metadataOutput);
            // Once j has taken the metadata, the subtitle setting is applied again from
            // subtitle_on.
            this.player.setSubtitlesEnabled(player.subtitle_on);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
        try {
            AppHelpers.logWithCaller(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        try {
            AppHelpers.logWithCaller(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 動画の操作状態を元にコンテンツの再生状態の変更を画面に反映させる
     * @param playbackState 動画・音声の再生状態の変更種別
     * @param playWhenReady true:今すぐ再生する、false:再生しない
     */
    public final void handlePlaybackState(int playbackState, boolean playWhenReady) {
        try {
            AppHelpers.logWithCaller(2);
            //
            //  - 再生状態ごとに処理する
            AdRequest listener = null;
            // The values follow ExoPlayer's Player.STATE_* constants; any other value is ignored.
            switch (playbackState) {
            case 1: // STATE_IDLE
                AppHelpers.logWithCaller(2, "STATE_IDLE");
                // Idle returns early and skips the loading and seeking flag updates that the other
                // states make.
                return;
            case 2: // STATE_BUFFERING
                AppHelpers.logWithCaller(2, "STATE_BUFFERING");
                // Setting isLoading lets the next ready state send the matching LOADING false
                // event.
                this.player.isLoading = true;
                listener = this.player.listener;
                if (listener != null) {
                    ComposeUtils.logVerbose();
                    PlaybackController playbackController = (PlaybackController) listener.playbackController;
                    playbackController.dispatchEvent(FullscreenMode.LOADING, new LoadingState(true));
                }
                break;
            case 3: // STATE_READY
                AppHelpers.logWithCaller(2, "STATE_READY");
                player.renderersFactory.o();

                //
                //  - 再生準備が未完了の場合
                if (!this.player.playReady) {
                    AppHelpers.logWithCaller(2, "VideoPlayer.onPrepared");
                    //
                    //  - 再生準備完了済みとして管理する
                    this.player.playReady = true;
                    // preparing stays true while the seek and setPlayWhenReady calls below run, so
                    // any handlePlaybackState call reached during them skips the play and pause
                    // block further down.
                    this.player.preparing = true;
                    this.player.videoType = 0;
                    //
                    //  - 再生開始位置を取得する
                    int startPosition = 0;
                    // Without a current source the start position stays 0, so no seek happens.
                    if (this.player.currentSource != null) {
                        startPosition = this.player.currentSource.startPosition;
                    }
                    //
                    //  - 各イベントリスナーに通知する
                    if (this.player.listener != null) {
                        this.player.listener.onReady();
                    }
                    //
                    //  - 再生開始位置を有効にする（負の値は末尾からの位置）
                    if (startPosition != 0) {
                        if (startPosition > 0) {
                            //
                            //  - 指定時間にシークする
                            this.player.seekTo(startPosition);
                        }
                        if (startPosition < 0 && this.player.player.getDuration() > 0) {
                            // A negative value is an offset from the end: for example, -5000
                            // with a duration of 60000 seeks to 55000. It is skipped while the
                            // duration is unknown.
                            this.player.seekTo((int) (this.player.player.getDuration() + startPosition));
                        }
                    }
                    //
                    //  - 再生開始フラグを設定する
                    boolean play = false;
                    // play comes only from the source's autoPlay, so a missing source means false
                    // and playback is held even if play-when-ready had been set.
                    if (this.player.currentSource != null) {
                        if (this.player.currentSource.autoPlay) {
                            play = true;
                        }
                    }
                    // The new value is written only when it differs from the one passed in.
                    if (play != playWhenReady) {
                        this.player.player.setPlayWhenReady(play);
                    }
                    // Clearing preparing here lets the block below run in this same call and send
                    // play or pause for the value just set.
                    this.player.preparing = false;
                }
                //
                //  - 再生準備処理中でない場合
                if (!this.player.preparing) {
                    if (this.player.listener != null) {
                        //
                        //  - 動画を再生中の場合
                        if (this.player.player.getPlayWhenReady()) {
                            //
                            //  - 各イベントリスナーに通知する
                            if (!this.player.playStarted) {
                                this.player.listener.play();
                            }
                            //
                            //  - 再生開始フラグを設定する
                            this.player.playStarted = true;
                            // The progress task is made once per playback run. callback stays
                            // non-null until the ended state runs and clears it, so later ready
                            // callbacks do not start a second task.
                            if (this.player.listener != null && this.player.callback == null) {
                                AppHelpers.logWithCaller(2);
                                // The start value of -1 is passed as a one-element array, so
                                // whoever holds it can change it.
                                final long[] lastPosition = { -1 };
                                // new Handler() binds to the calling thread's Looper, so this
                                // needs a thread that has one; the task is posted there at once.
                                final Handler h = new Handler();
                                final CheckedListener task = new CheckedListener(this.player, lastPosition, h, 3);
                                h.post(task);
                                this.player.callback = new TaskRunner(17, h, task);
                            }
                        } else if (this.player.playStarted) {
                            //
                            //  - 停止フラグを設定し、各イベントリスナーに通知する
                            this.player.playStarted = false;
                            this.player.listener.pause();
                        }
                    }
                }
                //
                //  - バッファリング中だった場合
                if (this.player.isLoading) {
                    this.player.isLoading = false;
                    listener = this.player.listener;
                    if (listener != null) {
                        //
                        //  - 各イベントリスナーに通知する
                        ComposeUtils.logVerbose();
                        PlaybackController playbackController = (PlaybackController) listener.playbackController;
                        playbackController.dispatchEvent(FullscreenMode.LOADING, new LoadingState(false));
                    }
                }
                //
                //  - シーク待ちフラグを解除する
                if (this.player.isSeeking) {
                    this.player.isSeeking = false;
                }
                break;
            case 4: // STATE_ENDED
                AppHelpers.logWithCaller(2, "STATE_ENDED");
                //
                //  - 自動再生する場合
                if (this.player.playAuto) {
                    //
                    //  - 再生準備未完了として管理する
                    this.player.playReady = false;
                }
                //
                //  - 各イベントリスナーに通知する
                if (this.player.listener != null && this.player.callback != null) {
                    this.player.playStarted = false;
                    // Passing the duration as both position and length marks progress as complete,
                    // for example 60000 of 60000.
                    this.player.listener.reportProgress(this.player.player.getDuration(), this.player.player.getDuration());
                    this.player.listener.complete();
                    // callback runs once and is then cleared, so the next playback can create a
                    // new task.
                    this.player.callback.run();
                    this.player.callback = null;
                }
                break;
            default:
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
