/*
 * Runs one of three cleanup actions on a shared MutableValue when disposed, chosen by mode: reset
 * a flag to FALSE, empty a FrameLayout, or invoke a stored callback.
 */
package app.coroutines;

import android.widget.FrameLayout;

import app.state.MutableValue;
import app.state.StateDisposable;

import kotlin.jvm.functions.Function0;

public final class DisposableEffectAction implements StateDisposable {
    public final MutableValue holder;
    public final int mode;

    public DisposableEffectAction(MutableValue holder, int i) {
        this.mode = i;
        this.holder = holder;
    }

    @Override
    public final void dispose() {
        final MutableValue holder = this.holder;

        int mode = this.mode;

        switch (mode) {
            case 0:
                holder.setValue(Boolean.FALSE);
                return;
            case 1:
                // Mode 1 requires the holder to contain a FrameLayout; any other value throws
                // ClassCastException, and null throws on removeAllViews.
                final FrameLayout layout = (FrameLayout) holder.getValue();
                layout.removeAllViews();
                return;
            // Every mode other than 0 and 1 lands here and expects a Function0 in the holder.
            default:
                final Function0 value = (Function0) holder.getValue();
                value.invoke();
                return;
        }
    }
}
