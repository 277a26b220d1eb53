/*
 * Resumption state for DispatchLambda.dispatch: q keeps the delivered result, sets the sign bit of
 * labelState and calls dispatch again with this object and a null value.
 */
package app.flow4;

import app.background.tasks.DispatchLambda;

import o30.c_2;

public final class HandlerContinuation extends c_2 {
    public Object result;

    public final DispatchLambda owner;

    public int labelState;

    public HandlerContinuation(DispatchLambda owner, m30.a_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;

        return owner.dispatch(null, this);
    }
}
