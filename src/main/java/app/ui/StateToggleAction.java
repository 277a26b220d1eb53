/*
 * Builds a Function0 that calls a Function1 with a value taken from a MutableValue. Kind 0 first
 * writes false into the holder and then reads it back. Every other kind reads the holder's current
 * String without changing it.
 */
package app.ui;

import app.state.MutableValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateToggleAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final MutableValue stateHolder;

    public StateToggleAction(Function1 function1, MutableValue mutableValue, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.stateHolder = mutableValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                Boolean bool = Boolean.FALSE;
                MutableValue mutableValue = this.stateHolder;
                // The holder is written before it is read, so the callback receives the value as
                // it stands after the reset.
                mutableValue.setValue(bool);
                Boolean bool2 = (Boolean) mutableValue.getValue();
                // Unboxing here throws if the holder returned null.
                bool2.booleanValue();
                callback.invoke(bool2);
                return Unit.INSTANCE;
            case 1:
                // The holder must contain a String or null for kinds other than 0, or the cast
                // throws.
                String str = (String) this.stateHolder.getValue();
                callback.invoke(str);
                return Unit.INSTANCE;
            default:
                String str2 = (String) this.stateHolder.getValue();
                callback.invoke(str2);
                return Unit.INSTANCE;
        }
    }
}
