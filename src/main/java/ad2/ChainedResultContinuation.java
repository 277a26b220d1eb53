/*
 * Holds the paused state of FlowLambda.invoke2; on resume it stores the result and calls invoke2
 * again with a null first argument and this frame.
 */
package ad2;

import app.coroutine.FlowLambda;

import m30.Continuation;

import o30.ContinuationImpl;

public final class ChainedResultContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowLambda owner;

    public ChainedResultContinuation(FlowLambda flowLambda, Continuation continuation) {
        super(continuation);
        this.owner = flowLambda;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit marks the frame as resumed and keeps the lower label bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke2(null, this);
    }
}
