/*
 * Two-state mute toggle that inflates player_mute_button_layout, with one container for muted and
 * one for unmuted, each holding an icon and a shadow. Clicks on either icon go to a
 * MuteButtonClickListener with index 0 or 1. The constructor reads a boolean styled attribute that
 * decides whether the shadows are shown, then starts in the unmuted state.
 */
package jp.co.dortavo.ui.playerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixvano.android.dmenunews.R;

import attrs.MuteButtonAttributes;

import playerui.MuteButtonClickListener;
import playerui.MuteButtonListener;

public class MuteButton extends FrameLayout {
    /**
     * Plain field, null until setListener assigns it.
     */
    public MuteButtonListener listener;
    public final ImageView muteOnButton;
    public final ImageView muteOnShadow;
    public final View muteOnContainer;
    public final ImageView muteOffButton;
    public final ImageView muteOffShadow;
    public final View muteOffContainer;

    public MuteButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);

        inflate(getContext(), R.layout.player_mute_button_layout, this);

        muteOnButton = findViewById(R.id.movieAdUiMuteOnButton);
        muteOnButton.setOnClickListener(new MuteButtonClickListener(this, 0));

        muteOnShadow = findViewById(R.id.movieAdUiMuteOnShadow);
        muteOnContainer = findViewById(R.id.movieAdUiMuteOnContainer);
        muteOffButton = findViewById(R.id.movieAdUiMuteOffButton);
        muteOffButton.setOnClickListener(new MuteButtonClickListener(this, 1));

        muteOffShadow = findViewById(R.id.movieAdUiMuteOffShadow);
        muteOffContainer = findViewById(R.id.movieAdUiMuteOffContainer);

        // Index 0 of the styleable array is read as a boolean and defaults to false when the XML
        // omits it. recycle must come after the read, because the TypedArray can't be used
        // afterwards.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, MuteButtonAttributes.STYLEABLE, 0, 0);
        boolean shadowVisible = typedArray.getBoolean(0, false);
        typedArray.recycle();
        setShadowVisibility(shadowVisible);
        setMute(false);
    }

    public void setListener(MuteButtonListener listener) {
        this.listener = listener;
    }

    public void setColor(int color) {
        // SRC_IN keeps each icon's shape and replaces its colors with the given color; the shadows
        // are left untinted.
        muteOnButton.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        muteOffButton.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public void setMute(boolean mute) {
        // Exactly one container is VISIBLE at a time; the other is GONE and takes no space.
        muteOnContainer.setVisibility(mute ? View.VISIBLE : View.GONE);
        muteOffContainer.setVisibility(mute ? View.GONE : View.VISIBLE);
    }

    public void setShadowVisibility(boolean visibility) {
        int newVisibility = visibility ? VISIBLE : GONE;
        muteOnShadow.setVisibility(newVisibility);
        muteOffShadow.setVisibility(newVisibility);
    }
}
