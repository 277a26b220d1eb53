/*
 * Handles clicks for the buttons of one AdPlayerView, where the integer type given at construction
 * picks the static AdPlayerView handler to run.
 */
package app.ads3;

import android.view.View;

import androidx.annotation.NonNull;

/** Internal onClick listener for ad view. */
public final class AdViewClickListener implements View.OnClickListener {

    // 0: mute button, otherwise: skip button
    public final int type;

    public final AdPlayerView adPlayerView;

    public AdViewClickListener(@NonNull AdPlayerView adPlayerView, int type) {
        this.type = type;
        this.adPlayerView = adPlayerView;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched exactly; every other value, not just 1, falls to the skip handler.
        switch (type) {
            case 0:
                AdPlayerView.onPlayerClicked(adPlayerView, view);
                return;
            default:
                AdPlayerView.onSkipRequested(adPlayerView);
                return;
        }
    }
}
