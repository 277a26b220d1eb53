/*
 * Runnable whose action is chosen by kind; the overlay schedules these as timeout and follow-up
 * steps.
 */
package ads.overlay;

import adevent.AdEventType;

import app.error.AdErrorCode;

import events.ViewTintHelper;

import report.AdErrorReport;

public final class AdStateAction implements Runnable {
    public final int kind;
    public final AdOverlayController player;

    public AdStateAction(AdOverlayController player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 clears the waiting flag and then reports AD_ERROR with P8199.
            case 0: {
                AdOverlayController player = this.player;
                player.setAdWaiting(false);
                ViewTintHelper eventEmitter = player.eventEmitter;
                AdErrorReport adError = new AdErrorReport(AdErrorCode.P8199);
                eventEmitter.dispatchToListeners(AdEventType.AD_ERROR, adError);
            }
            return;
            // Kind 1 sends the same P8199 error but leaves the waiting flag as it is.
            case 1:
                player.eventEmitter.dispatchToListeners(AdEventType.AD_ERROR, new AdErrorReport(AdErrorCode.P8199));
                return;
            case 2:
                player.notifyScheduleUpdate();
                return;
            // The waiting flag is cleared before resume() runs.
            case 3:
                player.setAdWaiting(false);
                player.resume();
                return;
            // Any kind above 3 only clears the waiting flag.
            default:
                player.setAdWaiting(false);
        }
    }

}
