/*
 * Player control bar that inflates player_bottom_panel_layout into itself and looks up its buttons
 * and time texts once, in the constructor. Clicks are routed through BottomPanelClickListener or
 * ViewRunnable objects bound to this view with a per-button index. The public setters then turn
 * playback state, mute, time values and booleans into visibility, text or image changes. The
 * listener stays Optional.empty() until setListener is called.
 */
package jp.co.dortavo.ui.bottompanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvano.android.dmenunews.R;

import java.util.Optional;

import jp.co.dortavo.ui.playerview.MuteButton;

import bottomui.BottomPanelClickListener;
import bottomui.BottomPanelIndexConsumer;
import bottomui.BottomPanelListener;
import bottomui.BottomPanelStyle;
import bottomui.MuteButtonIndexConsumer;

import playerui.PlaybackState;

import formatting.TimeFormatter;

import callbacks.ViewRunnable;

public class BottomPanelView extends RelativeLayout {
    public static final int DEFAULT = 0;

    public final ImageView playButton;
    public final ImageView pauseButton;
    public final MuteButton muteButton;
    public final TextView durationText;
    public final TextView positionText;
    public final View timeCounter;
    public final ImageView settingsButton;
    public final ImageView fullScreenButton;

    /**
     * Empty until setListener; Optional.of there rejects a null argument with a
     * NullPointerException.
     */
    public Optional<BottomPanelListener> listener = Optional.empty();

    public BottomPanelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        inflate(getContext(), R.layout.player_bottom_panel_layout, this);

        playButton = findViewById(R.id.movieAdUiPlayButton);
        // Click indices are distinct per button: play 0, pause 1, settings 2, full screen 3.
        playButton.setOnClickListener(new BottomPanelClickListener(this, DEFAULT));

        pauseButton = findViewById(R.id.movieAdUiPauseButton);
        pauseButton.setOnClickListener(new BottomPanelClickListener(this, 1));

        // INVISIBLE equals neither PLAY nor PAUSE, so both buttons start GONE. This call has to
        // come after both findViewById lookups because it reads both fields.
        setPlayBackState(PlaybackState.INVISIBLE);

        muteButton = findViewById(R.id.movieAdUiMuteButton);
        muteButton.setListener(new ViewRunnable(this, 24));

        // Starts unmuted, and only after muteButton has been assigned.
        setMute(false);

        durationText = findViewById(R.id.movieAdUiDurationTimeText);

        positionText = findViewById(R.id.movieAdUiPositionTimeText);

        timeCounter = findViewById(R.id.movieAdUiTimeCounter);

        settingsButton = findViewById(R.id.movieAdUiSettingsButton);

        settingsButton.setOnClickListener(new BottomPanelClickListener(this, 2));
        fullScreenButton = findViewById(R.id.movieAdUiFullScreenButton);
        fullScreenButton.setOnClickListener(new BottomPanelClickListener(this, 3));
        // Starts with the enter-full-screen icon.
        setFullScreenButtonStatus(true);

        setClickable(true);
    }

    public void setListener(BottomPanelListener listener) {
        this.listener = Optional.of(listener);
    }

    public void setPlayBackState(PlaybackState playbackState) {
        // Exactly one of the two buttons is VISIBLE for PLAY or PAUSE; any other state hides both.
        playButton.setVisibility(PlaybackState.PLAY == playbackState ? VISIBLE : GONE);
        pauseButton.setVisibility(PlaybackState.PAUSE == playbackState ? VISIBLE : GONE);
    }

    public void setStyle(BottomPanelStyle style) {
        // Only the style parts that are present are applied, and absent ones leave the current
        // look unchanged. Style indices do not match the click indices (time text 2, settings 3,
        // full screen 4), and the mute style goes straight to muteButton.
        style.playButtonStyle.ifPresent(new BottomPanelIndexConsumer(this, DEFAULT));
        style.pauseButtonStyle.ifPresent(new BottomPanelIndexConsumer(this, 1));
        style.muteButtonStyle.ifPresent(new MuteButtonIndexConsumer(muteButton, DEFAULT));
        style.timeTextStyle.ifPresent(new BottomPanelIndexConsumer(this, 2));
        style.settingsButtonStyle.ifPresent(new BottomPanelIndexConsumer(this, 3));
        BottomPanelIndexConsumer consumer = new BottomPanelIndexConsumer(this, 4);
        style.fullScreenButtonStyle.ifPresent(consumer);
    }

    public View getSettingsButton() {
        return settingsButton;
    }

    public void setDurationSec(long duration) {
        durationText.setText(TimeFormatter.formatSeconds(duration));
    }

    public void setFullScreenButtonStatus(boolean status) {
        // true shows ic_full_screen and false shows ic_exit_full_screen.
        fullScreenButton.setImageResource(status ? R.drawable.ic_full_screen : R.drawable.ic_exit_full_screen);
    }

    public void setFullScreenButtonVisibility(boolean visibility) {
        fullScreenButton.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setMute(boolean mute) {
        muteButton.setMute(mute);
    }

    public void setPlaybackEnabled(boolean enabled) {
        // Both buttons are switched together, whichever one is currently visible.
        playButton.setEnabled(enabled);
        pauseButton.setEnabled(enabled);
    }

    public void setPositionSec(long position) {
        positionText.setText(TimeFormatter.formatSeconds(position));
    }

    public void setTimeCounterVisibility(boolean visibility) {
        // Hiding uses INVISIBLE, not GONE, so the counter keeps its layout space.
        timeCounter.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }
}
