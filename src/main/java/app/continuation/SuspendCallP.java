/*
 * Resumption frame for FlowLambda.invoke2: invokeSuspend records the delivered value in result,
 * marks label and calls invoke2 again with a null argument and this frame.
 */
package app.continuation;

import app.coroutine.FlowLambda;

public final class SuspendCallP extends o30.ContinuationImpl {

    public int label;

    public final FlowLambda lambda;

    public Object result;

    public SuspendCallP(FlowLambda lambda, m30.Continuation continuation) {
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
