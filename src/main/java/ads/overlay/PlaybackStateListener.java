/*
 * Responds to player state changes while an ad is pending. Only state 4 does real work: it closes
 * the finished item, picks the next one from the schedule and restores the content player. After
 * that it either resumes the content or loads the next ad straight away. States 1 to 3 are only
 * logged, and state 3 also marks the item ready.
 */
package ads.overlay;

import adevent.AdEventType;

import app.api.callback.ResultMapper;

import app.playback.PlaybackController;

import app.player3.PlayerEvent;

import app.util3.AppUtils;

import app.vast2.VastData;

import compose.ComposeRememberUtils;

import config.PlayerConfig;

import events.ViewTintHelper;

import marketing.MarketingRepository;

import numeric.FloatUtilsKt;

import options.SpeedOptions;

import playback.PlaybackMonitor;

import vast.PlaybackStateCallback;

import java.util.Optional;

public final class PlaybackStateListener implements PlaybackStateCallback {
    public final AdOverlayController player;

    public PlaybackStateListener(AdOverlayController player) {
        this.player = player;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        AdOverlayController player = this.player;
        PlaybackMonitor adMonitor = player.adMonitor;
        ViewTintHelper eventEmitter = player.eventEmitter;

        // The preparing flag is true only around reapplyPlaylist below, so any state callbacks
        // fired during that call are ignored instead of re-entering this handler.
        if (player.adState == null || player.preparing) {
            return;
        }

        switch (playbackState) {
            case 1:
                AppUtils.logVerbose("isLoaded()=" + player.isLoaded2() + " STATE_IDLE");
                return;
            case 2:
                AppUtils.logVerbose("isLoaded()=" + player.isLoaded2() + " STATE_BUFFERING");
                return;
            case 3:
                AppUtils.logVerbose("isLoaded()=" + player.isLoaded2() + " STATE_READY");
                player.adState.ready = true;
                return;
            case 4: {
                AppUtils.logVerbose("isLoaded()=" + player.isLoaded2() + " STATE_ENDED");
                PendingPlayback state = player.adState;
                VastData item = state.item;
                double previousOffset = item.offset;
                state.ready = false;
                // An item already at status 7 keeps that status; any other item moves to 6, which
                // also runs its callback.
                boolean error = (item.status == 7);
                if (!error) state.setState(6);

                // The pending slot is cleared before the next item is looked up, so a lookup that
                // finds nothing leaves no stale ad.
                player.adState = null;
                player.setViewVisible(false);

                Optional<PendingPlayback> nextState =
                        Optional.ofNullable(player.schedule)
                                .flatMap(new AdItemMapper(this, 0));

                // For a finished item without an error, a next item at the same offset is played
                // back to back. For example, offsets 30.0 and 30.0 give a difference of 0.0, so
                // nextPlay becomes false.
                boolean nextPlay = true;
                if (!error && (nextState.isPresent() && nextState.get()
                        .item.offset - previousOffset == 0.0))
                    nextPlay = false;

                // eqComp is true when there is no monitor or when the monitor's playState is 5;
                // with a next item present, that also leads to loading the next ad.
                boolean eqComp = true;
                if (adMonitor != null) {
                    eqComp = (adMonitor.playState == 5);
                }
                if (nextState.isPresent() && eqComp) {
                    nextPlay = false;
                }

                // The flag comes from ResultMapper(14) applied to the schedule and is false when
                // the schedule is null. Together with eqComp, it moves the emitter to state 7 and
                // sends COMPLETE.
                boolean last = (Boolean) Optional.ofNullable(player.schedule).map(new ResultMapper(14)).orElse(Boolean.FALSE);
                if (last && eqComp) {
                    eventEmitter.setState(7);
                    eventEmitter.notifyStateChanged(PlayerEvent.COMPLETE);
                }

                PlayerConfig config = player.analytics;
                if (config instanceof PlayerConfig) {
                    ((SpeedOptions) config.settings.speed).getClass();
                }

                int apiState = eventEmitter.state;
                int eqState = adMonitor == null ? 0 : adMonitor.playState;

                AppUtils.logVerbose(
                        "■last=" + last + ", nextPlay=" + nextPlay +
                                ", eqComp=" + eqComp +
                                ", api.getState()=" + FloatUtilsKt.playerStateName(apiState) +
                                ", eqApi.getState()=" + ComposeRememberUtils.playStateName(eqState) +
                                ", eqApi.getCurrentPosition()=" +
                                (adMonitor == null ? null : adMonitor.getPosition(false))
                );

                PlaybackController vp = player.player;
                if (vp != null) {
                    player.preparing = true;
                    vp.reapplyPlaylist();

                    player.preparing = false;
                    MarketingRepository vp2 = player.player;
                    vp2.verifyThread();
                    // Resumes the content player, using the audio focus result for its current
                    // playback state.
                    vp2.updatePlayWhenReady(vp2.audioFocus.update(vp2.playbackState(), false), 1, false);
                }

                // Both events are dispatched on every ended ad, whether the content resumes or the
                // next ad loads.
                eventEmitter.dispatchToListeners(AdEventType.AD_COMPLETE, null);
                eventEmitter.dispatchToListeners(AdEventType.AD_BREAK_END, null);

                if (nextPlay) {
                    AppUtils.logVerbose("★eqApi.play loadErrorFlg=" + player.loadPending +
                            ", first=" + player.enabled);
                    // The branch does nothing without a monitor. With a monitor outside playState
                    // 5, prefetch starts unless loadPending and enabled are both true.
                    boolean active = adMonitor == null || adMonitor.playState == 5;
                    if (!active) {
                        if (!player.loadPending || !player.enabled) {
                            adMonitor.startPrefetch();
                        }
                    }
                } else {
                    // The next item is installed before loadMedia and startTimeout run, so both
                    // act on it.
                    player.adState = nextState.orElse(null);
                    player.loadMedia();
                    player.startTimeout();
                }

                // Cleared after every ended ad, so any later end sees enabled false unless it is
                // set again.
                player.enabled = false;
                return;
            }
            default:
                AppUtils.logVerbose("isLoaded()=" + player.isLoaded2() + " playbackState=" + playbackState);
        }
    }

}
