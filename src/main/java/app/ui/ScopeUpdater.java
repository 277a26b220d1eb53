/*
 * Wraps UiHelpers.TimeStampText as a Function2 that is invoked with a ComposeContext and an
 * Integer. The renderer, state, two booleans, flags and offset are captured at construction and
 * passed back on every call. All three branches make the same call, so the kind chosen at
 * construction has no effect on the output.
 */
package app.ui;

import render.TextFieldRenderer;
import modifier.Modifier3;

import app.state.ComposeContext;
import app.state.ComposeFlags;
import app.ui3.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopeUpdater implements Function2 {
    public final int kind;
    public final TextFieldRenderer source;
    public final Modifier3 state;
    public final boolean enabled;
    public final boolean visible;
    public final int flags;
    /**
     * Passed as the last argument of TimeStampText. It is never combined with flags.
     */
    public final int offset;

    public ScopeUpdater(TextFieldRenderer source, Modifier3 state, boolean enabled, boolean visible, int flags, int offset, int kind) {
        this.kind = kind;
        this.source = source;
        this.state = state;
        this.enabled = enabled;
        this.visible = visible;
        this.flags = flags;
        this.offset = offset;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0, kind 1 and any other value reach the same call.
        switch (kind) {
            case 0:
                ComposeContext composer = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                // For example, flags 10 becomes 11 before updateChangedFlags.
                int changed = ComposeFlags.updateChangedFlags(flags | 1);
                UiHelpers.TimeStampText(source, state, enabled, visible, composer, changed, offset);
                return Unit.INSTANCE;
            case 1:
                ComposeContext composer2 = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                int changed2 = ComposeFlags.updateChangedFlags(flags | 1);
                UiHelpers.TimeStampText(source, state, enabled, visible, composer2, changed2, offset);
                return Unit.INSTANCE;
            default:
                ComposeContext composer3 = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                int changed3 = ComposeFlags.updateChangedFlags(flags | 1);
                UiHelpers.TimeStampText(source, state, enabled, visible, composer3, changed3, offset);
                return Unit.INSTANCE;
        }
    }
}
