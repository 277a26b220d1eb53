/*
 * Writes both MutableState holders on each call, chosen by kind: kind 0 and all other kinds set a
 * load status plus a Boolean, while kind 1 derives a status from a Boolean.
 */
package actions;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final int kind;
    public final MutableState state;
    public final MutableState flag;

    public ToggleStateAction(MutableState mutableValue, MutableState mutableValue2, int kind) {
        this.kind = kind;
        this.state = mutableValue;
        this.flag = mutableValue2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Loading.INSTANCE);
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                // Roles swap here: state must hold a Boolean, or the cast throws, and flag gets
                // the status; true gives LoadError, false gives Loaded.
                Object next = ((Boolean) this.state.getValue()).booleanValue() ? LoadError.INSTANCE : Loaded.INSTANCE;
                this.flag.setValue(next);
                return Unit.INSTANCE;
            default:
                this.state.setValue(LoadError.INSTANCE);
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
