/*
 * Stores the received value in result for FlowLambda.j, sets the sign bit of label (2 becomes
 * -2147483646), then calls owner.j(null, this) and returns its value.
 */
package app.news.ui;

import app.coroutine.FlowLambda;

public final class ScrollContinuation extends o30.c_2 {
    public Object result;
    public int label;
    public final FlowLambda owner;

    public ScrollContinuation(FlowLambda owner, m30.a_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // flags the call as a resumption before re-entering
        this.label |= Integer.MIN_VALUE;
        return this.owner.j(null, this);
    }
}
