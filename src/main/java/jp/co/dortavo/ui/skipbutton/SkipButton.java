/*
 * Shows a skip button whose text, visibility and enabled state all come from the SkipButtonState
 * passed to setState.
 */
package jp.co.dortavo.ui.skipbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixvano.android.dmenunews.R;

import skipstate.SkipStateType;
import skipstate.SkipButtonState;

/**
 * 広告を飛ばすボタン。
 */
public class SkipButton extends FrameLayout {
    public static final SkipStateType SHOWN_STATE = new SkipStateType(1);
    public static final SkipStateType HIDDEN_STATE = new SkipStateType(0);
    public final TextView skipText;

    public SkipButton(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);

        inflate(getContext(), R.layout.player_skip_button_layout, this);

        // Hidden until the first setState call.
        setVisibility(GONE);
        skipText = findViewById(R.id.movieAdUiSkipText);
    }

    public void setState(final SkipButtonState state) {
        // A state with no text clears the label to an empty string.
        final CharSequence message = state.getText(getContext()).orElse("");
        skipText.setText(message);
        // GONE rather than INVISIBLE, so a hidden button takes no layout space.
        setVisibility(state.isVisible() ? VISIBLE : GONE);
        setEnabled(state.isEnabled());
    }
}
