/*
 * Packages a ToastHandle and a modifier into a function of a Composer and an Integer that renders
 * the toast. Variant 0 calls BaseDecoder.ToastContent and any other variant calls
 * BaseDecoder.ToastOverlay. Each call receives the stored defaults and the stored changed flags.
 */
package app.tabs3;

import app.core2.BaseDecoder;
import app.state.Composer;
import app.state.ComposerKt;
import modifier.Modifier3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogContent implements Function2 {
    public final int variant;
    public final ToastHandle toastHandle;
    public final Modifier3 modifier;
    public final int changed;
    public final int defaults;

    public DialogContent(ToastHandle toastHandle, Modifier3 modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.toastHandle = toastHandle;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming Integer is only cast, so a non-Integer throws ClassCastException.
                // The stored changed value gets its lowest bit set before it is passed on; for
                // example, 2 becomes 3.
                int flags = ComposerKt.updateChangedFlags(this.changed | 1);
                BaseDecoder.ToastContent(this.toastHandle, this.modifier, composer, flags, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = ComposerKt.updateChangedFlags(this.changed | 1);
                BaseDecoder.ToastOverlay(this.toastHandle, this.modifier, composer2, flags2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
