/*
 * Central overlay with play, pause and ten-step seek controls, inflated from
 * player_center_panel_layout. The constructor wires play and pause to CenterPanelClickListener
 * objects with index 0 or 1. The two seek buttons share one main-thread Handler and one
 * FastForwardRunnable, and differ only by the index passed to their CenterPanelFastSeekListener.
 * The setters change button visibility, enabled state and style.
 */
package jp.co.dortavo.ui.centerpanel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvano.android.dmenunews.R;

import java.util.Locale;
import java.util.Optional;

import runnables.FastForwardRunnable;

import centerui.CenterPanelClickListener;
import centerui.CenterPanelFastSeekListener;
import centerui.CenterPanelIndexConsumer;
import centerui.CenterPanelListener;
import centerui.CenterPanelStyle;

import playerui.PlaybackState;

public class CenterPanelView extends RelativeLayout {
    public static final int DEFAULT = 0;

    public final ImageView playButton;
    public final ImageView pauseButton;
    public final TextView fastForwardText;
    public final TextView rewindText;
    public final ImageView fastForwardButton;
    public final ImageView rewindButton;

    /**
     * Holds null, not an empty Optional, until setListener assigns it.
     */
    public Optional<CenterPanelListener> listener;

    public CenterPanelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        inflate(getContext(), R.layout.player_center_panel_layout, this);

        playButton = findViewById(R.id.movieAdUiPlayButton);
        playButton.setOnClickListener(new CenterPanelClickListener(this, 0));

        pauseButton = findViewById(R.id.movieAdUiPauseButton);
        pauseButton.setOnClickListener(new CenterPanelClickListener(this, 1));

        // Created on the main looper so posted work runs on the UI thread; both seek listeners
        // share it.
        Handler handler = new Handler(Looper.getMainLooper());
        // Locale.ENGLISH gives ASCII digits, so the label reads "10秒"; the same string goes on
        // both seek texts.
        String text = String.format(Locale.ENGLISH, "%d秒", 10);

        fastForwardText = findViewById(R.id.movieAdUiFastForwardText);
        fastForwardText.setText(text);

        rewindText = findViewById(R.id.movieAdUiRewindText);
        rewindText.setText(text);

        // A single instance shared by the forward and rewind listeners.
        FastForwardRunnable fastForwardRunnable = new FastForwardRunnable(this, 20);

        fastForwardButton = findViewById(R.id.movieAdUiFastForwardButton);
        fastForwardButton.setOnClickListener(new CenterPanelFastSeekListener(this, handler, fastForwardRunnable,
                0));
        rewindButton = findViewById(R.id.movieAdUiRewindButton);
        rewindButton.setOnClickListener(new CenterPanelFastSeekListener(this, handler, fastForwardRunnable,
                1));
    }

    public void setListener(CenterPanelListener centerPanelListener) {
        listener = Optional.of(centerPanelListener);
    }

    public void setPlaybackState(PlaybackState playbackState) {
        // PLAY shows only playButton, PAUSE shows only pauseButton, and any other state hides
        // both.
        playButton.setVisibility(PlaybackState.PLAY == playbackState ? VISIBLE : GONE);
        pauseButton.setVisibility(PlaybackState.PAUSE == playbackState ? VISIBLE : GONE);
    }

    public void setStyle(CenterPanelStyle centerPanelStyle) {
        // Only present styles are applied; seekButtonStyle uses index 2.
        centerPanelStyle.playButtonStyle.ifPresent(new CenterPanelIndexConsumer(this, DEFAULT));
        centerPanelStyle.pauseButtonStyle.ifPresent(new CenterPanelIndexConsumer(this, 1));
        centerPanelStyle.seekButtonStyle.ifPresent(new CenterPanelIndexConsumer(this, 2));
    }

    public void setPlaybackEnabled(boolean enabled) {
        playButton.setEnabled(enabled);
        pauseButton.setEnabled(enabled);
    }
}
