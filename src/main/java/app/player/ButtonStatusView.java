/*
 * A status button that shows the icon of a PlayButtonState, applying it only when that state has a
 * non-null icon resource.
 */
package app.player;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Optional;

import widget.StatusButtonBase;

import app.playback2.ActionConsumer;

public final class ButtonStatusView extends StatusButtonBase {
    public ButtonStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStatus(PlayButtonState state) {
        // A null state throws on the field read; a null iconRes skips the consumer, so the current
        // icon stays.
        Optional.ofNullable(state.iconRes)
                .ifPresent(new ActionConsumer(this, 11));
    }
}
