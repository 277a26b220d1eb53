/*
 * Resumption frame for FlowLambda.invoke2: invokeSuspend records the delivered value, marks label
 * and re-enters invoke2 with a null argument and this frame, while collector holds a j_2 between
 * calls.
 */
package app.continuation;

import app.badge.flow.j_2;

import app.coroutine.FlowLambda;

public final class SuspendCallH extends o30.ContinuationImpl {

    public int label;

    public final FlowLambda lambda;

    public Object result;

    public j_2 collector;

    public SuspendCallH(FlowLambda lambda, m30.Continuation continuation) {
        super(continuation);
        this.lambda = lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.lambda.invoke2(null, this);
    }
}
