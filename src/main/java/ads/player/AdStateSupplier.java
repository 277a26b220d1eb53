/*
 * Answers two yes-or-no queries: type 0 asks whether the session is muted, and any other type asks
 * whether the overlay may play its pending ad, marking the ad ready when it may.
 */
package ads.player;

import java.util.function.Supplier;

import ad.AdSession;
import ads.overlay.AdOverlayController;
import ads.overlay.PendingPlayback;
import playback.PlayerWrapper;

public final class AdStateSupplier implements Supplier {
    public final int stateType;
    public final Object source;

    public AdStateSupplier(Object source, int stateType) {
        this.stateType = stateType;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.stateType) {
            case 0:
                AdSession ads4player = (AdSession) this.source;
                PlayerWrapper playerWrapper = ads4player.playerWrapper;
                // The content player's mute flag is used when a wrapper exists, otherwise the
                // overlay's, and the result is false when neither exists.
                return Boolean.valueOf(playerWrapper != null ? playerWrapper.holder.player.muted : ads4player.overlay != null && ads4player.overlay.isMuted());
            default:
                AdOverlayController ads4web = (AdOverlayController) this.source;
                PendingPlayback target;
                boolean canPlay;
                // Play is refused only when media is not loaded and the pending ad has status 2. A
                // loaded status-2 ad is moved to status 3 before true is returned.
                if (!ads4web.isLoaded2() && (target = ads4web.adState) != null && target.item.status == 2) {
                    canPlay = false;
                } else {
                    canPlay = true;
                }
                if (canPlay) {
                    PendingPlayback target2 = ads4web.adState;
                    if (target2 != null && target2.item.status == 2) {
                        target2.setState(3);
                    }
                }
                return Boolean.valueOf(canPlay);
        }
    }
}
