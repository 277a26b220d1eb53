/*
 * Resumption state for EventCollector.emit: q stores the delivered result, sets the sign bit of
 * labelState and re-enters emit with this object and a null value.
 */
package app.flow4;

import app.home.EventCollector;

import o30.c_2;

public final class DispatchContinuation extends c_2 {
    public Object result;

    public final EventCollector owner;

    public int labelState;

    public DispatchContinuation(EventCollector owner, m30.a_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;

        return owner.emit(null, this);
    }
}
