/*
 * Top-level player overlay that inflates player_layout and registers itself as listener of the
 * center panel, bottom panel and seek bar. Ad mute and skip clicks go through ViewRunnable and
 * PlayerClickListener objects bound to this view. Most setters forward to child views, and
 * playback state, enabled state, mute, duration and position are pushed to two children at once so
 * both copies stay in step. Visibility setters map false to INVISIBLE or GONE, chosen per view.
 */
package jp.co.dortavo.ui.playerview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ixvano.android.dmenunews.R;

import java.util.List;
import java.util.Optional;

import jp.co.dortavo.ui.bottompanel.BottomPanelView;
import jp.co.dortavo.ui.centerpanel.CenterPanelView;
import jp.co.dortavo.ui.seekbar.PlayerSeekBarLayout;
import jp.co.dortavo.ui.skipbutton.SkipButton;

import centerui.CenterPanelIndexConsumer;
import centerui.CenterPanelListener;

import bottomui.BottomPanelListener;

import playerui.LiveCoverViewState;
import playerui.PlaybackState;
import playerui.PlayerListener;
import playerui.PlayerMenuListener;
import playerui.PlayerStyle;

import seekcontrol.PlayerInterface;

import skipstate.SkipButtonState;

import callbacks.ViewRunnable;

import consumers.SeekBarConsumer;

import clicks.PlayerClickListener;

import androidx.core.content.ContextCompat;

public class PlayerView extends RelativeLayout implements CenterPanelListener, BottomPanelListener, PlayerInterface {
    public static final int DEFAULT = 0;

    public final View controllerContainer;
    public final View adController;
    public final CenterPanelView centerPanel;
    public final BottomPanelView bottomPanel;
    public final PlayerSeekBarLayout seekBarLayout;
    public final ProgressBar progressBar;
    public final MuteButton adMuteButton;
    public final SkipButton skipButton;
    public final ImageView liveCover;
    public final PlayerErrorView errorView;

    public Optional<PlayerMenuListener> listener;
    /**
     * Replaced as a whole by setMenu, which may pass Optional.empty() to clear it.
     */
    public Optional<PopupWindow> menu;

    public PlayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        listener = Optional.empty();
        menu = Optional.empty();

        inflate(getContext(), R.layout.player_layout, this);

        controllerContainer = findViewById(R.id.movieAdUiControllerContainer);
        adController = findViewById(R.id.movieAdUiAdController);
        centerPanel = findViewById(R.id.movieAdUiCenterPanelView);
        // This view receives the center panel's events; the bottom panel and seek bar below are
        // wired the same way.
        centerPanel.setListener(this);

        bottomPanel = findViewById(R.id.movieAdUiBottomPanelView);
        bottomPanel.setListener(this);

        seekBarLayout = findViewById(R.id.movieAdUiSeekBarLayout);
        seekBarLayout.setListener(this);

        progressBar = findViewById(R.id.movieAdUiProgressBar);
        Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();
        // MULTIPLY multiplies the spinner's pixels by the movieAdUiPrimary color.
        indeterminateDrawable.setColorFilter(ContextCompat.getColor(context, R.color.movieAdUiPrimary), PorterDuff.Mode.MULTIPLY);

        adMuteButton = findViewById(R.id.movieAdUiAdMuteButton);
        // The ad mute button reports to this view, not to the bottom panel.
        adMuteButton.setListener(new ViewRunnable(this, 25));
        skipButton = findViewById(R.id.movieAdUiSkipButton);
        // The skip button starts in HIDDEN_STATE until setSkipButtonState changes it.
        skipButton.setState(SkipButton.HIDDEN_STATE);
        skipButton.setOnClickListener(new PlayerClickListener(this, 8));
        liveCover = findViewById(R.id.movieAdUiLiveCover);
        errorView = findViewById(R.id.movieAdUiErrorView);
    }

    public void setListener(PlayerMenuListener playerMenuListener) {
        listener = Optional.of(playerMenuListener);
    }

    public void setLiveCoverViewState(LiveCoverViewState liveCoverViewState) {
        // The state object applies itself to liveCover.
        liveCoverViewState.applyTo(liveCover);
    }

    public void setPlaybackButtonState(PlaybackState playbackState) {
        // Both panels get the same state so their play and pause buttons agree.
        centerPanel.setPlaybackState(playbackState);
        bottomPanel.setPlayBackState(playbackState);
    }

    public void setPlaybackMoveButtonsVisibility(boolean visibility) {
        // Only the two seek buttons change, and INVISIBLE keeps their space; their text labels are
        // not touched.
        int newVisibility = visibility ? VISIBLE : INVISIBLE;
        centerPanel.fastForwardButton.setVisibility(newVisibility);
        centerPanel.rewindButton.setVisibility(newVisibility);
    }

    public void setSkipButtonState(SkipButtonState skipButtonState) {
        skipButton.setState(skipButtonState);
    }

    public void setStyle(PlayerStyle playerStyle) {
        // Only present parts are applied: the center style goes through CenterPanelIndexConsumer
        // index 3, the bottom and ad controller styles through PlayerListener 0 and 1, and the
        // seek bar through SeekBarConsumer.
        playerStyle.centerPanelStyle.ifPresent(new CenterPanelIndexConsumer(centerPanel, 3));
        playerStyle.bottomPanelStyle.ifPresent(new PlayerListener(this, 0));
        playerStyle.seekBarStyle.ifPresent(new SeekBarConsumer(seekBarLayout, 14));
        playerStyle.adControllerStyle.ifPresent(new PlayerListener(this, 1));
    }

    public View getSettingsButton() {
        return bottomPanel.getSettingsButton();
    }

    public void setAdControllerVisibility(boolean adControllerVisibility) {
        adController.setVisibility(adControllerVisibility ? VISIBLE : INVISIBLE);
    }

    public void setAdMarksVisibility(boolean adMarksVisibility) {
        seekBarLayout.setAdMarksVisibility(adMarksVisibility);
    }

    public void setAdPositions(List<Double> adPositions) {
        seekBarLayout.setAdPositions(adPositions);
    }

    public void setBottomPanelVisibility(boolean bottomPanelVisibility) {
        bottomPanel.setVisibility(bottomPanelVisibility ? VISIBLE : INVISIBLE);
    }

    public void setControllerVisibility(boolean controllerVisibility) {
        controllerContainer.setVisibility(controllerVisibility ? VISIBLE : INVISIBLE);
    }

    public void setDurationSec(long duration) {
        // The same seconds value updates both the text and the seek bar.
        bottomPanel.setDurationSec(duration);
        seekBarLayout.setDurationSec(duration);
    }

    public void setFullScreenButtonStatus(boolean status) {
        bottomPanel.setFullScreenButtonStatus(status);
    }

    public void setFullScreenButtonVisibility(boolean visibility) {
        bottomPanel.setFullScreenButtonVisibility(visibility);
    }

    public void setMenu(Optional<PopupWindow> optionalPopupWindow) {
        menu = optionalPopupWindow;
    }

    public void setMuteState(boolean muteState) {
        // Both mute buttons, in the bottom panel and in the ad controller, show the same state.
        bottomPanel.setMute(muteState);
        adMuteButton.setMute(muteState);
    }

    public void setPlaybackEnabled(boolean playbackEnable) {
        centerPanel.setPlaybackEnabled(playbackEnable);
        bottomPanel.setPlaybackEnabled(playbackEnable);
    }

    public void setPositionSec(long position) {
        // Updates the position text and the seek bar together, as setDurationSec does.
        bottomPanel.setPositionSec(position);
        seekBarLayout.setPositionSec(position);
    }

    public void setProgressBarVisibility(boolean progressBarVisibility) {
        // GONE frees the spinner's space, unlike the INVISIBLE used for the controller views.
        progressBar.setVisibility(progressBarVisibility ? VISIBLE : GONE);
    }

    public void setSeekbarEnabled(boolean seekable) {
        seekBarLayout.setSeekEnabled(seekable);
    }

    public void setSeekbarVisibility(boolean visibility) {
        // GONE removes the seek bar from layout entirely.
        seekBarLayout.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setSettingsButtonVisibility(boolean settingsButtonVisibility) {
        // INVISIBLE keeps the settings slot, so the other bottom buttons don't shift.
        bottomPanel.getSettingsButton().setVisibility(settingsButtonVisibility ? VISIBLE : INVISIBLE);
    }

    public void setTimeCounterVisibility(boolean visibility) {
        bottomPanel.setTimeCounterVisibility(visibility);
    }
}
