/*
 * Wraps UiHelpers.TimeStampLabel as a Function2 that takes a ComposeContext and an Integer. The
 * renderer, CpName, state, both booleans, flags and index are captured at construction and passed
 * back on each call. All four branches of the kind switch make the same call with the same
 * arguments, so kind has no effect on the result.
 */
package app.ui;

import render.TextFieldRenderer;
import provider.CpName;
import modifier.Modifier3;

import app.state.ComposeContext;
import app.state.ComposeFlags;
import app.ui3.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntScopeUpdater implements Function2 {
    public final int kind;
    /**
     * Passed as the first argument of TimeStampLabel.
     */
    public final TextFieldRenderer modifier;
    public final CpName shape;
    public final Modifier3 state;
    public final boolean enabled;
    /**
     * Passed after enabled. The two booleans keep their constructor order all the way to the
     * render call.
     */
    public final boolean visible;
    public final int flags;
    public final int index;

    public IntScopeUpdater(TextFieldRenderer modifier, CpName shape, Modifier3 state, boolean enabled, boolean visible, int flags, int index, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.shape = shape;
        this.state = state;
        this.enabled = enabled;
        this.visible = visible;
        this.flags = flags;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 to 3 and every other value behave the same.
        switch (kind) {
            case 0:
                // Unboxing the second argument with intValue throws on null, and the result is not
                // used.
                ComposeContext composer = (ComposeContext) obj;
                ((Integer) obj2).intValue();
                // Flags 0 becomes changed input 1. The index is passed separately as the last
                // argument and is not combined with the flags.
                int changed = ComposeFlags.updateChangedFlags(flags | 1);
                UiHelpers.TimeStampLabel(modifier, shape, state, enabled, visible, composer, changed, index);
                return Unit.INSTANCE;
            case 1:
                ComposeContext composer2 = (ComposeContext) obj;
                ((Integer) obj2).intValue();
                int changed2 = ComposeFlags.updateChangedFlags(flags | 1);
                UiHelpers.TimeStampLabel(modifier, shape, state, enabled, visible, composer2, changed2, index);
                return Unit.INSTANCE;
            case 2:
                ComposeContext composer3 = (ComposeContext) obj;
                ((Integer) obj2).intValue();
                int changed3 = ComposeFlags.updateChangedFlags(flags | 1);
                UiHelpers.TimeStampLabel(modifier, shape, state, enabled, visible, composer3, changed3, index);
                return Unit.INSTANCE;
            default:
                ComposeContext composer4 = (ComposeContext) obj;
                ((Integer) obj2).intValue();
                int changed4 = ComposeFlags.updateChangedFlags(flags | 1);
                UiHelpers.TimeStampLabel(modifier, shape, state, enabled, visible, composer4, changed4, index);
                return Unit.INSTANCE;
        }
    }
}
