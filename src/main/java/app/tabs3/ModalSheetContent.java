/*
 * Wraps a click action, a modifier, an enabled flag and a ComposableLambda into a function of a
 * Composer and an Integer. Variant 0 renders AppUtils.CircleIconButton and any other variant
 * renders AppUtils.TopAppBarContainer. The variant comes from the last constructor argument.
 */
package app.tabs3;

import app.compose.ComposableLambda;
import app.state.Composer;
import app.state.ComposerKt;
import app.ui.util.AppUtils;
import modifier.Modifier3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModalSheetContent implements Function2 {
    public final int variant;
    public final Function0 onClick;
    public final Modifier3 modifier;
    public final boolean enabled;
    public final ComposableLambda content;

    public ModalSheetContent(Function0 onClick, Modifier3 modifier, boolean enabled, ComposableLambda content, int i, int i2) {
        this.variant = i2;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A fixed 3073 goes through updateChangedFlags on every call, independent of the incoming
        // Integer, which is only cast and throws ClassCastException if it is not an Integer.
        int changed = ComposerKt.updateChangedFlags(3073);
        switch (i) {
            case 0:
                AppUtils.CircleIconButton(this.onClick, this.modifier, this.enabled, this.content, composer, changed);
                return Unit.INSTANCE;
            default:
                AppUtils.TopAppBarContainer(this.onClick, this.modifier, this.enabled, this.content, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
