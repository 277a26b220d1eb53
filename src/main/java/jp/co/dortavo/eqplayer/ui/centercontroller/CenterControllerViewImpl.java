/*
 * Builds a two-row player control panel in code and rearranges its buttons each time applySize is
 * called. The constructor creates the buttons, gives each a CenterControllerClickListener with its
 * own index from 0 to 7, and sets the starting play, sound and fullscreen states. It leaves both
 * rows empty, so no button appears until applySize fills them. applySize reads pixel sizes from
 * dimension resources for the given ButtonSize and records that size. It then either splits the
 * buttons across two rows or packs them into one row, dropping optional buttons that do not fit.
 * The remaining methods pass text, state and visibility from the PlayerControlsView interface on
 * to single buttons.
 */
package jp.co.dortavo.eqplayer.ui.centercontroller;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvano.android.dmenunews.R;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import app.dispatch4.DispatchRunnable;

import n20.ButtonSize;

import app.player.PlayerControlsView;
import app.player.CenterControllerClickListener;
import app.player.SeekDirection;
import app.player.ButtonStatusView;
import app.player.PlayButtonState;
import app.player.ResolutionButton;
import app.player.CheckedListener;
import app.player.SubtitleButton;
import app.player.DialogButtonListener;

import dg.ControllerHolder;

import e30.VisibleFilter;

public class CenterControllerViewImpl extends LinearLayout implements PlayerControlsView {

    public static final int DEFAULT_STATE = View.VISIBLE;

    public final LinearLayout primaryRow;
    public final LinearLayout secondaryRow;
    public final ButtonStatusView playButton;
    public final DialogButtonListener fastForwardButton;
    public final DialogButtonListener rewindButton;
    public final ImageView soundButton;
    public final SubtitleButton subtitleButton;
    public final ResolutionButton resolutionButton;
    public final CheckedListener speedButton;
    public final ImageView fullscreenButton;

    public ControllerHolder controlListener;

    /**
     * Last size passed to applySize; stays null until the first call.
     */
    public ButtonSize size = null;

    public CenterControllerViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);

        primaryRow = new LinearLayout(context);
        secondaryRow = new LinearLayout(context);
        playButton = new ButtonStatusView(context, null, 0);
        fastForwardButton = new DialogButtonListener(context);
        rewindButton = new DialogButtonListener(context);
        soundButton = new ImageView(context);
        subtitleButton = new SubtitleButton(context);
        resolutionButton = new ResolutionButton(context);
        speedButton = new CheckedListener(context);
        fullscreenButton = new ImageView(context);

        setOrientation(VERTICAL);

        // One params object serves both rows: full width and height wrapping the buttons, and the
        // third argument is the layout weight. Both rows get the same vertical margin above and
        // below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 17);
        int buttonMargin = getResources()
                .getDimensionPixelSize(R.dimen.center_controller_button_vertical_margin);
        layoutParams.setMargins(0, buttonMargin, 0, buttonMargin);
        addView(primaryRow, layoutParams);
        addView(secondaryRow, layoutParams);
        primaryRow.setOrientation(HORIZONTAL);
        primaryRow.setGravity(Gravity.CENTER);
        secondaryRow.setOrientation(HORIZONTAL);
        secondaryRow.setGravity(Gravity.CENTER);

        playButton.setStatus(PlayButtonState.PLAY);
        // Each listener gets this view and an index, from play at 0 to fullscreen at 7; the index
        // is the only thing that differs between the eight listeners.
        playButton.setOnClickListener(new CenterControllerClickListener(this, 0));

        fastForwardButton.setType(SeekDirection.FAST_FORWARD);
        fastForwardButton.setOnClickListener(new CenterControllerClickListener(this, 1));

        rewindButton.setType(SeekDirection.REWIND);
        rewindButton.setOnClickListener(new CenterControllerClickListener(this, 2));

        soundButton.setImageResource(R.drawable.center_controller_sound);
        soundButton.setOnClickListener(new CenterControllerClickListener(this, 3));
        // The sound button starts activated, and the fullscreen button is set the same way at the
        // end of the constructor.
        setSoundButtonStatus(true);

        subtitleButton.setOnClickListener(new CenterControllerClickListener(this, 4));

        resolutionButton.setOnClickListener(new CenterControllerClickListener(this, 5));

        speedButton.setOnClickListener(new CenterControllerClickListener(this, 6));

        fullscreenButton.setImageResource(R.drawable.center_controller_full_screen);
        fullscreenButton.setOnClickListener(new CenterControllerClickListener(this, 7));
        setFullscreenButtonStatus(true);
    }

    /**
     * Sizes and places the buttons for the given size; otherHeight is the pixel space that the
     * one-row layout is checked against. size must not be null, because a switch on a null enum
     * throws NullPointerException. Call this again after changing button visibility, because the
     * one-row overflow check only reads visibility while it runs.
     */
    public final void applySize(ButtonSize size, int otherHeight) {
        int mainButtonLengthRes;
        int secondaryButtonLengthRes;
        int orientation;

        // SMALL and MEDIUM give two rows and MINIMUM gives one; any value other than SMALL or
        // MINIMUM takes the MEDIUM branch.
        switch (size) {
            case SMALL:
                mainButtonLengthRes = R.dimen.center_controller_main_button_length_small;
                secondaryButtonLengthRes = R.dimen.center_controller_secondary_button_length_small;
                orientation = HORIZONTAL;
                break;
            case MINIMUM:
                mainButtonLengthRes = R.dimen.center_controller_main_button_length_minimum;
                secondaryButtonLengthRes =
                        R.dimen.center_controller_secondary_button_length_minimum;
                orientation = VERTICAL;
                break;
            case MEDIUM:
            default:
                mainButtonLengthRes = R.dimen.center_controller_main_button_length_medium;
                secondaryButtonLengthRes = R.dimen.center_controller_secondary_button_length_medium;
                orientation = HORIZONTAL;
                break;
        }

        this.size = size;
        final Resources resources = getResources();
        int mainButtonLength = resources.getDimensionPixelSize(mainButtonLengthRes);
        final int horizontalMargin =
                resources.getDimensionPixelSize(R.dimen.center_controller_button_main_horizontal_margin);
        // The play, rewind and fast-forward buttons share one MarginLayoutParams and the five
        // other buttons share a second one, so each group gets the same square size and horizontal
        // margins.
        final ViewGroup.MarginLayoutParams mainButtonLayoutParams =
                new ViewGroup.MarginLayoutParams(mainButtonLength, mainButtonLength);
        mainButtonLayoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0);

        int secondaryButtonLength = resources.getDimensionPixelSize(secondaryButtonLengthRes);
        final int secondaryHorizontalMargin =
                resources.getDimensionPixelSize(R.dimen.center_controller_button_secondary_horizontal_margin);
        final ViewGroup.MarginLayoutParams buttonLayoutParams =
                new ViewGroup.MarginLayoutParams(secondaryButtonLength, secondaryButtonLength);
        buttonLayoutParams.setMargins(secondaryHorizontalMargin, 0, secondaryHorizontalMargin, 0);

        playButton.setLayoutParams(mainButtonLayoutParams);
        fastForwardButton.setLayoutParams(mainButtonLayoutParams);
        // setStyle receives the size only on the four custom buttons that have it; the play, sound
        // and fullscreen buttons only get new dimensions.
        fastForwardButton.setStyle(size);
        rewindButton.setLayoutParams(mainButtonLayoutParams);
        rewindButton.setStyle(size);
        soundButton.setLayoutParams(buttonLayoutParams);
        subtitleButton.setLayoutParams(buttonLayoutParams);
        subtitleButton.setStyle(size);
        resolutionButton.setLayoutParams(buttonLayoutParams);
        resolutionButton.setStyle(size);
        speedButton.setLayoutParams(buttonLayoutParams);
        speedButton.setStyle(size);
        fullscreenButton.setLayoutParams(buttonLayoutParams);

        // Both rows are cleared first because a view that still has a parent cannot be added to a
        // row again; without this, addView would throw IllegalStateException on the second call.
        primaryRow.removeAllViews();
        secondaryRow.removeAllViews();
        // Minimum size: every button goes into a single row
        if (orientation != HORIZONTAL) {
            // In one-row mode the play button takes the smaller secondary params, and rewind and
            // fast-forward are not added to any row.
            primaryRow.addView(playButton, buttonLayoutParams);
            primaryRow.addView(soundButton, buttonLayoutParams);
            primaryRow.addView(subtitleButton, buttonLayoutParams);
            primaryRow.addView(resolutionButton, buttonLayoutParams);
            primaryRow.addView(speedButton, buttonLayoutParams);
            primaryRow.addView(fullscreenButton, buttonLayoutParams);
            // Width of one button slot: the square side plus a margin on each side. For example, a
            // 40 px side and 4 px margins give 48 px.
            int buttonWidth = secondaryButtonLength + secondaryHorizontalMargin * 2;
            // Overflow is the space taken by buttons that pass the filter minus otherHeight. With
            // 48 px slots, five passing buttons take 240 px, and with otherHeight 200 the overflow
            // is 40.
            int overflow = (int) Arrays.stream(
                    new View[]{playButton, soundButton, subtitleButton, resolutionButton, speedButton,
                            fullscreenButton}).filter(new VisibleFilter(10)).count() * buttonWidth - otherHeight;
            if (overflow > 0) {
                // Drop visible optional buttons until the row fits
                int button = (int) Math.ceil((double) overflow / (double) buttonWidth);
                // Buttons are removed in the order resolution, speed, subtitle. Play, sound and
                // fullscreen are never removed here, so the row can still overflow once all three
                // are gone.
                Deque<FrameLayout> candidates = new ArrayDeque<>(
                        Arrays.asList(new FrameLayout[]{resolutionButton, speedButton, subtitleButton}));

                for (int i = 0; i < button; i++) {
                    // Each outer pass polls candidates until it finds one whose visibility is 0
                    // (VISIBLE) and removes that one from the row. Hidden candidates polled along
                    // the way are dropped from the deque for good, and once it is empty the
                    // remaining passes do nothing.
                    while (!candidates.isEmpty()) {
                        View frameLayout = candidates.poll();
                        if ((frameLayout != null) && (frameLayout.getVisibility() == 0)) {
                            primaryRow.removeView(frameLayout);
                            break;
                        }
                    }
                }
            }
        } else {
            // Two-row mode puts rewind, play and fast-forward across the top row in that order,
            // with the five other buttons below.
            primaryRow.addView(rewindButton, mainButtonLayoutParams);
            primaryRow.addView(playButton, mainButtonLayoutParams);
            primaryRow.addView(fastForwardButton, mainButtonLayoutParams);
            secondaryRow.addView(soundButton, buttonLayoutParams);
            secondaryRow.addView(subtitleButton, buttonLayoutParams);
            secondaryRow.addView(resolutionButton, buttonLayoutParams);
            secondaryRow.addView(speedButton, buttonLayoutParams);
            secondaryRow.addView(fullscreenButton, buttonLayoutParams);
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldw, int oldh) {
        // The work is posted rather than run here, so it runs on a later turn of the UI message
        // queue instead of inside the current layout pass; the DispatchRunnable gets this view and
        // the code 13.
        post(new DispatchRunnable(this, 13));
    }

    @Override
    public void setFastForwardButtonText(String text) {
        fastForwardButton.setText(text);
    }

    @Override
    public void setFastForwardButtonVisibility(boolean visibility) {
        // Rewind and fast-forward hide with INVISIBLE rather than GONE, so a hidden seek button
        // keeps its space and the play button between them stays in place in the two-row layout.
        int state = visibility ? View.VISIBLE : View.INVISIBLE;
        fastForwardButton.setVisibility(state);
    }

    public void setFullscreenButtonStatus(boolean fullscreen) {
        fullscreenButton.setActivated(fullscreen);
    }

    @Override
    public void setFullscreenButtonVisibility(boolean visibility) {
        int state = visibility ? View.VISIBLE : View.GONE;
        fullscreenButton.setVisibility(state);
    }

    @Override
    public void setPlayButtonStatus(PlayButtonState state) {
        playButton.setStatus(state);
    }

    @Override
    public void setPlayButtonVisibility(boolean visibility) {
        int state = visibility ? View.VISIBLE : View.GONE;
        playButton.setVisibility(state);
    }

    @Override
    public void setResolutionButtonText(String text) {
        resolutionButton.setText(text);
    }

    @Override
    public void setResolutionButtonVisibility(boolean visibility) {
        int state = visibility ? View.VISIBLE : View.GONE;
        resolutionButton.setVisibility(state);
    }

    @Override
    public void setRewindButtonText(String text) {
        rewindButton.setText(text);
    }

    @Override
    public void setRewindButtonVisibility(boolean visibility) {
        int state = visibility ? View.VISIBLE : View.INVISIBLE;
        rewindButton.setVisibility(state);
    }

    @Override
    public void setSoundButtonStatus(boolean status) {
        soundButton.setActivated(status);
    }

    @Override
    public void setSoundButtonVisibility(boolean visibility) {
        int state = visibility ? View.VISIBLE : View.GONE;
        soundButton.setVisibility(state);
    }

    @Override
    public void setSpeedButtonText(String text) {
        speedButton.setText(text);
    }

    @Override
    public void setSpeedButtonVisibility(boolean visibility) {
        int state = visibility ? View.VISIBLE : View.GONE;
        speedButton.setVisibility(state);
    }

    @Override
    public void setSubtitleButtonVisibility(boolean visibility) {
        int state = visibility ? View.VISIBLE : View.GONE;
        subtitleButton.setVisibility(state);
    }

    @Override
    public void setVisibility(boolean visibility) {
        // Overloads View.setVisibility(int): true shows the whole panel, and false removes it from
        // layout with GONE.
        setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
