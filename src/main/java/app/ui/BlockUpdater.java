/*
 * Wraps a call to UiHelpers.CpNameLabel as a Function2, so it can be invoked later with a
 * ComposeContext and an Integer. The source, state, enabled flag, flags and index are captured at
 * construction and passed again on every call. Both branches of the kind switch make the same
 * call, so kind does not change what happens.
 */
package app.ui;

import provider.CpName;
import modifier.Modifier3;

import app.state.ComposeContext;
import app.state.ComposeFlags;
import app.ui3.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BlockUpdater implements Function2 {
    public final int kind;
    public final CpName source;
    public final Modifier3 state;
    public final boolean enabled;
    public final int flags;
    public final int index;

    public BlockUpdater(CpName source, Modifier3 state, boolean enabled, int flags, int index, int kind) {
        this.kind = kind;
        this.source = source;
        this.state = state;
        this.enabled = enabled;
        this.flags = flags;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Whatever kind holds, the result is the same call with the captured values.
        switch (kind) {
            case 0:
                // The second argument must be an Integer. The cast and getClass call on it throw
                // on null or on any other type, and its value is not used after that.
                ComposeContext composer = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                // The stored flags get their lowest bit set before updateChangedFlags, so flags 4
                // becomes 5 and flags 5 stays 5. The result is passed as the changed argument, and
                // index goes separately as the last argument.
                int changed = ComposeFlags.updateChangedFlags(flags | 1);
                UiHelpers.CpNameLabel(source, state, enabled, composer, changed, index);
                return Unit.INSTANCE;
            default:
                ComposeContext composer2 = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                int changed2 = ComposeFlags.updateChangedFlags(flags | 1);
                UiHelpers.CpNameLabel(source, state, enabled, composer2, changed2, index);
                return Unit.INSTANCE;
        }
    }
}
