/*
 * Runs one ad playback action on an AdSession, chosen by the integer given at construction. Types
 * 0 and 1 start and stop playback, 2 pauses, 3 stops the current ad, 4 and 5 report AD_ERROR
 * events, and any other value resumes. Pause and resume act only while the session's tint state is
 * non-zero. They go to the ad overlay while an ad is active and otherwise to the content player.
 * The other classes here post instances to a Handler.
 */
package ads.player;

import app.signal.AdSignalHandler;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;

import ad.AdSession;
import adloader.AdLoaderBridge;
import adloader.AdRequestHolder;
import ads.overlay.AdOverlayController;
import app.error.AdErrorCode;
import app.util3.AppUtils;
import events.AdEventType;
import playback.PlayerWrapper;
import report.AdErrorReport;
import events.ViewTintHelper;

public final class AdActionTask implements Runnable {
    public final int actionType;
    public final AdSession player;

    public AdActionTask(AdSession player, int actionType) {
        this.actionType = actionType;
        this.player = player;
    }

    @Override
    public final void run() {
        switch (this.actionType) {
            case 0:
                this.player.startPlayback();
                return;
            case 1:
                this.player.stopPlayback();
                return;
            case 2:
                AdSession ads4player = this.player;
                PlayerWrapper eqPlayer = ads4player.playerWrapper;
                AppUtils.logVerbose();
                // While the tint state is 0 the pause request is ignored.
                if (ads4player.tint.state != 0) {
                    AdOverlayController imaVast = ads4player.overlay;
                    // While an ad is active the overlay pauses it and the content player is left
                    // untouched.
                    if (imaVast != null && imaVast.isAdActive()) {
                        AdOverlayController imaVast2 = ads4player.overlay;
                        if (imaVast2 != null) {
                            imaVast2.pause();
                            return;
                        }
                    }
                    // With no active ad the content player pauses if a wrapper exists; otherwise
                    // nothing happens.
                    if (eqPlayer != null) {
                        eqPlayer.holder.player.pause();
                        return;
                    }
                    return;
                }
                return;
            // Stops the running ad through the player of the current request's display container;
            // if the overlay, loader, request or container is missing, the action ends without
            // doing anything.
            case 3:
                AdOverlayController imaVast3 = this.player.overlay;
                if (imaVast3 != null && imaVast3.isAdActive()) {
                    AdLoaderBridge adsLoader = imaVast3.adsLoader;
                    if (adsLoader != null) {
                        AdRequestHolder request = adsLoader.currentRequest;
                        AdDisplayContainer container = null;
                        if ((request != null ? request.displayContainer : null) != null) {
                            if (request != null) {
                                container = request.displayContainer;
                            }
                            container.getPlayer().stopAd(new AdMediaInfo(""));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Error P1001 is dispatched to listeners before the tint moves to state 1 and the
            // session refreshes.
            case 4:
                AdSession ads4player2 = this.player;
                ViewTintHelper tint = ads4player2.tint;
                tint.dispatchToListeners(AdEventType.AD_ERROR, new AdErrorReport(AdErrorCode.P1001));
                tint.setState(1);
                AdSignalHandler adSignalHandler = ads4player2.signal;
                // The refresh flag is true only when a signal handler exists and its flag is
                // clear; a null handler gives false.
                boolean enabled = adSignalHandler != null && !adSignalHandler.flag;
                ads4player2.refresh(enabled);
                return;
            // Unlike type 4, error P1002 is only reported; tint state and refresh are untouched.
            case 5:
                this.player.tint.dispatchToListeners(AdEventType.AD_ERROR, new AdErrorReport(AdErrorCode.P1002));
                return;
            default:
                AdSession ads4player3 = this.player;
                PlayerWrapper eqPlayer2 = ads4player3.playerWrapper;
                AppUtils.logVerbose();
                if (ads4player3.tint.state != 0) {
                    AdOverlayController imaVast4 = ads4player3.overlay;
                    // Content playback resumes when there is no overlay, or when the overlay has
                    // no active ad and a wrapper exists. An overlay with no active ad and no
                    // wrapper falls through to overlay.resume().
                    if (imaVast4 == null || (!imaVast4.isAdActive() && eqPlayer2 != null)) {
                        if (eqPlayer2 != null) {
                            AppUtils.logVerbose("eqPlayer.play");
                            eqPlayer2.holder.player.play();
                            return;
                        }
                        return;
                    }
                    AppUtils.logVerbose("imaVast.play");
                    ads4player3.overlay.resume();
                    return;
                }
                return;
        }
    }
}
