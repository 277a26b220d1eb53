/*
 * Specialises the ad overlay so that nothing is set up at construction: the overridden
 * initialize() does nothing, and setup only happens when applyConfig replaces the signal handler
 * and calls the base initialize. A second error mapper maps NETWORK_ERROR to P3001, and release
 * also shuts down the bridge delegate behind that mapper.
 */
package ads.overlay;

import android.content.Context;

import app.ads2.AdView2;
import app.bridge.DelegatingBridge;
import app.bridge.ErrorCategory;
import app.config.PlayerConfig;
import events.ViewTintHelper;
import app.error.AdErrorCode;
import playback.PlaybackController;
import app.signal.AdSignalHandler;
import app.state.ControllerStateHolder;
import app.vast.VastParser;
import app.view.PlayerViewBase;

import com.google.android.gms.internal.ads.d7_2;

import java.util.HashMap;
import java.util.HashSet;

import m8.b0_2;

public final class CachedAdOverlay extends AdOverlayController {
    /**
     * Separate from the inherited errorMapper, which still maps NETWORK_ERROR to P9099.
     */
    public final AdView2 adView;

    public CachedAdOverlay(Context context, b0_2 playerView, ViewTintHelper eventEmitter, AdSignalHandler config, PlayerConfig mediaSourceFactory, PlayerViewBase overlay, PlaybackController adMonitor) {
        super(context, playerView, eventEmitter, config, mediaSourceFactory, overlay, adMonitor);
        AdView2 adView = new AdView2(context);
        ((HashMap) adView.errorCodes).put(ErrorCategory.NETWORK_ERROR, AdErrorCode.P3001);
        this.adView = adView;
        config.getClass();
    }

    /**
     * The new handler is built with true, the response's controller state and null; the base
     * initialize then reads it to decide whether to load an ad right away.
     */
    public static void applyConfig(CachedAdOverlay overlay, AdSignalHandler autoMute, VastParser response) {
        ControllerStateHolder tmksManager = response.controllerState;
        autoMute.getClass();
        overlay.config = new AdSignalHandler(true, tmksManager, null);
        overlay.initializeBase();
    }

    /**
     * Runs the base teardown first, then clears the bridge delegate and the bridge's static
     * instance and appContext even when no delegate was set.
     */
    @Override
    public final void release() {
        super.release();
        DelegatingBridge adProvider = (DelegatingBridge) this.adView.bridge;
        d7_2 delegate = (d7_2) adProvider.delegate;
        if (delegate != null) {
            delegate.j();
            d7_2 current = (d7_2) adProvider.delegate;
            HashSet listeners = (HashSet) current.b;
            // Each listener's b() is called while the set's own lock is held, so nothing can
            // change the set during the loop.
            synchronized (listeners) {
                for (qb.e_2 listener : (HashSet<qb.e_2>) current.b) {
                    listener.b();
                }
            }
        }
        adProvider.delegate = null;
        DelegatingBridge.instance = null;
        DelegatingBridge.appContext = null;
    }

    /**
     * Left empty because the superclass constructor calls initialize() before this class's fields
     * are set.
     */
    @Override
    public final void initialize() {
    }

    // Runs the base class initialization, which this class's override skips.
    private void initializeBase() {
        super.initialize();
    }
}
