/*
 * Defers an ad error report: run posts an AdActionTask onto the given Handler, using task type 5
 * for action type 0 and task type 4 for every other value.
 */
package ads.player;

import android.os.Handler;

import ad.AdSession;

public final class AdActionPoster implements Runnable {
    public final int actionType;
    public final AdSession player;
    public final Handler handler;

    public AdActionPoster(AdSession player, Handler handler, int actionType) {
        this.actionType = actionType;
        this.player = player;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.actionType) {
            case 0:
                this.handler.post(new AdActionTask(this.player, 5));
                return;
            default:
                this.handler.post(new AdActionTask(this.player, 4));
                return;
        }
    }
}
