/*
 * Converts an IMA ad error into one of the app's AdErrorCode values and winds down the current ad.
 * It marks the pending item with status 7, sets loadPending and dispatches an AD_ERROR report to
 * the emitter's listeners. Only then does it clear the waiting flag.
 */
package ads.overlay;

import adevent.AdEventType;

import app.error.AdErrorCode;

import app.error.ErrorFilter;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

import events.ViewTintHelper;

import java.util.Arrays;

import report.AdErrorReport;

public final class AdErrorHandler implements AdErrorEvent.AdErrorListener {
    public final AdOverlayController player;

    public AdErrorHandler(AdOverlayController player) {
        this.player = player;
    }

    @Override
    public final void onAdError(AdErrorEvent aderrorevent) {
        AdOverlayController player = this.player;
        AdError adError = aderrorevent.getError();

        String name = adError.getErrorCode().name();
        // Takes the first AdErrorCode accepted by an ErrorFilter built from the IMA code's enum
        // name; when none is accepted, the result falls back to P8199.
        AdErrorCode code = (AdErrorCode) Arrays.stream(AdErrorCode.values())
                .filter(new ErrorFilter(name, 0))
                .findFirst()
                .orElse(AdErrorCode.P8199);

        PendingPlayback state = player.adState;
        // setState also runs the item's callback, so listeners of the item hear about the error
        // before the report below is sent.
        if (state != null) state.setState(7);
        player.loadPending = true;

        ViewTintHelper eventEmitter = player.eventEmitter;
        AdErrorReport adError2 = new AdErrorReport(code, adError);

        eventEmitter.dispatchToListeners(AdEventType.AD_ERROR, adError2);
        player.setAdWaiting(false);
    }

}
