/*
 * Decides whether playback can start and posts the matching action to the Handler. Type 0 treats
 * source as an AdSession; any other type treats it as an AdOverlayController.
 */
package ads.player;

import android.os.Handler;

import java.util.function.Supplier;

import ad.AdSession;
import ads.overlay.AdOverlayController;
import ads.overlay.AdStateAction;
import app.util3.AppUtils;

public final class AdPlayStateSupplier implements Supplier {
    public final int stateType;
    public final Object source;
    public final Handler handler;

    public AdPlayStateSupplier(Object source, Handler handler, int stateType) {
        this.stateType = stateType;
        this.source = source;
        this.handler = handler;
    }

    @Override
    public final Object get() {
        switch (this.stateType) {
            case 0:
                AdSession player = (AdSession) this.source;
                AdOverlayController imaVast = player.overlay;
                int pending = 0;
                // Here a missing pending ad reads as status 0, so it counts as neither playing nor
                // pending; without a pending ad, only a released overlay starts playback. Status 3
                // or 7 starts it too.
                boolean playing = imaVast != null && (imaVast.adState == null ? 0 : imaVast.adState.item.status) == 3;
                if (imaVast != null && ((imaVast.adState == null ? 0 : imaVast.adState.item.status) == 7 || imaVast.released)) {
                    pending = 1;
                }
                if (!playing && pending == 0) {
                    return Boolean.valueOf(false);
                }
                this.handler.post(new AdActionTask(player, 0));
                return Boolean.TRUE;
            default:
                AdOverlayController target = (AdOverlayController) this.source;
                // Here a missing pending ad reads as status 3, so an overlay with nothing pending
                // posts action 3 and returns true. Status 7 posts action 4, and other statuses
                // post nothing and return false.
                if ((target.adState == null ? 3 : target.adState.item.status) == 3) {
                    AppUtils.logVerbose("★ad play");
                    this.handler.post(new AdStateAction(target, 3));
                } else if ((target.adState == null ? 0 : target.adState.item.status) == 7) {
                    this.handler.post(new AdStateAction(target, 4));
                    return Boolean.TRUE;
                }
                return Boolean.valueOf((target.adState != null ? target.adState.item.status : 3) == 3);
        }
    }
}
