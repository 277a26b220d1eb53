/*
 * Holds the suspended state of a repository.emit call. Resuming stores the value in result, sets
 * label's top bit, and calls emit again with a null first argument and this object as
 * continuation.
 */
package app.tabs3;

import app.background.tasks.DispatchLambda;
import continuation.Continuation;

public final class LoadContinuation extends Continuation {
    public Object result;
    public int label;
    public final DispatchLambda repository;

    public LoadContinuation(DispatchLambda graphInfo, coroutines.Continuation continuation) {
        super(continuation);
        this.repository = graphInfo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.emit(null, this);
    }
}
