/*
 * Reads a buffering or speed value from the owner's inner player after checkThread: mode 0 gives
 * the buffered position in milliseconds, and any other mode gives the playback speed.
 */
package app.playback3;

import app.dispatch4.ExoPlayerController;
import app.flags.SubtitleUtil;

import java.util.function.Supplier;

public final class TimeSupplier implements Supplier {
    public final int mode;
    public final PlayerController owner;

    public TimeSupplier(PlayerController playerController, int i) {
        this.mode = i;
        this.owner = playerController;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                ExoPlayerController exoPlayerController = this.owner.player.player;
                exoPlayerController.checkThread();
                // During an ad, the buffered position is used only when loading and playing are in
                // the same period; otherwise the duration is returned.
                return Long.valueOf(!exoPlayerController.isPlayingAd() ? exoPlayerController.getContentBufferedPosition() : exoPlayerController.playbackInfo.loadingPeriodId.equals(exoPlayerController.playbackInfo.periodId) ? SubtitleUtil.usToMs(exoPlayerController.playbackInfo.bufferedPositionUs) : exoPlayerController.getDuration());
            default:
                ExoPlayerController exoPlayerController2 = this.owner.player.player;
                exoPlayerController2.checkThread();
                return exoPlayerController2.playbackInfo.playbackParameters.speed;
        }
    }
}
