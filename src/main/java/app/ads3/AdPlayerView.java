/*
 * Lays out the ad player and exposes its skip button, progress bar, mute button and player
 * container as fields for direct use. The constructor inflates the layout into this view and finds
 * each child. It then wires the mute and skip buttons to AdViewClickListener, which calls back
 * into the two static handlers at the bottom. Callers supply the video surface through
 * setPlayerView and drive the buttons and progress bar through the setters.
 */
package app.ads3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.ixvano.android.dmenunews.R;

import java.util.Optional;

import jp.co.dortavo.adplayer.ui.AdSkipButton;
import jp.co.dortavo.eqplayer.ui.CircularProgressBar;

import app.playback2.ActionConsumer;

import app.ui.common.ConsumerAdapter;

import aderror.AdErrorView;

public final class AdPlayerView extends RelativeLayout {

    @NonNull
    public final AdSkipButton skipButton;

    @NonNull
    public final CircularProgressBar progressBar;

    @NonNull
    public final ImageView muteButton;

    @NonNull
    public final FrameLayout container;

    @NonNull
    private Optional<AdEventListener> getListener() {
        return Optional.ofNullable(null);
    }

    public AdPlayerView(@NonNull Context context) {
        super(context, null, 0);

        // The layout is attached to this view, so the findViewById calls below must come after
        // this line or they would find nothing.
        inflate(getContext(), R.layout.ad_player_layout, this);

        container = (FrameLayout) findViewById(R.id.adPlayerContainer);
        progressBar = (CircularProgressBar) findViewById(R.id.adProgressBar);

        muteButton = (ImageView) findViewById(R.id.adMuteButton);
        // The mute button starts out activated; setSoundButtonStatus only toggles the activated
        // state, and the drawable decides how each state looks.
        setSoundButtonStatus(true);
        // Type 0 makes AdViewClickListener route this button's clicks to onPlayerClicked.
        muteButton.setOnClickListener(new AdViewClickListener(AdPlayerView.this, 0));

        skipButton = (AdSkipButton) findViewById(R.id.adSkipButton);
        skipButton.setState(AdSkipButton.DEFAULT_STATE);
        // Any type other than 0 routes to onSkipRequested, so 1 here selects the skip path.
        skipButton.setOnClickListener(new AdViewClickListener(AdPlayerView.this, 1));
        AdErrorView adErrorView = (AdErrorView) findViewById(R.id.adErrorView);
    }

    public void setListener(@NonNull AdEventListener listener) {
    }

    /**
     * Removes any earlier child first, so the container holds at most one player view, stretched
     * to fill it.
     */
    public void setPlayerView(@NonNull View view) {
        ViewGroup container = this.container;
        container.removeAllViews();
        container.addView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
        );
    }

    public void setSoundButtonStatus(boolean state) {
        this.muteButton.setActivated(state);
    }

    public void setSkipButtonState(@NonNull AdSkipState newState) {
        skipButton.setState(newState);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden bar also gives up its space in the layout.
     */
    public void setProgressBarVisibility(boolean isVisible) {
        int visibility = isVisible ? VISIBLE : GONE;
        progressBar.setVisibility(visibility);
    }

    public static void onSkipRequested(AdPlayerView adPlayerView) {
        // Puts the skip button back to its default state before anything else reacts to the skip.
        adPlayerView.skipButton.setState(AdSkipButton.DEFAULT_STATE);
        adPlayerView.getListener().ifPresent(new ConsumerAdapter(5));
    }

    public static void onPlayerClicked(AdPlayerView adPlayerView, View view) {
        adPlayerView.getListener().ifPresent(new ActionConsumer(view, 10));
    }
}
