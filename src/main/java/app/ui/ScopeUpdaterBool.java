/*
 * Wraps UiHelpers.TrendingItem as a Function2 that is invoked with a ComposeContext and an
 * Integer. The SerialDescriptors source, state, enabled flag, flags and index are captured at
 * construction and replayed on each call. Both branches make the same call, so kind does not
 * change the result.
 */
package app.ui;

import serial.SerialDescriptors;
import modifier.Modifier3;

import app.state.ComposeContext;
import app.state.ComposeFlags;
import app.ui3.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopeUpdaterBool implements Function2 {
    public final int kind;
    public final SerialDescriptors source;
    public final Modifier3 state;
    public final boolean enabled;
    public final int flags;
    /**
     * Passed as the trailing argument of TrendingItem, apart from the flags.
     */
    public final int index;

    public ScopeUpdaterBool(SerialDescriptors source, Modifier3 state, boolean enabled, int flags, int index, int kind) {
        this.kind = kind;
        this.source = source;
        this.state = state;
        this.enabled = enabled;
        this.flags = flags;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // A null or non-Integer second argument makes the cast or the getClass call throw.
                ComposeContext composer = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                // Flags 2 becomes 3 before updateChangedFlags.
                int changed = ComposeFlags.updateChangedFlags(flags | 1);
                UiHelpers.TrendingItem(source, state, enabled, composer, changed, index);
                return Unit.INSTANCE;
            default:
                ComposeContext composer2 = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                int changed2 = ComposeFlags.updateChangedFlags(flags | 1);
                UiHelpers.TrendingItem(source, state, enabled, composer2, changed2, index);
                return Unit.INSTANCE;
        }
    }
}
