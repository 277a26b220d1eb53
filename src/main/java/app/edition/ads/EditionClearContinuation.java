/*
 * Continuation for store.invoke2: each resume stores the incoming result, sets the top bit of
 * resultLabel while keeping its low bits, and calls invoke2 again with this object as its
 * continuation, returning whatever invoke2 returns.
 */
package app.edition.ads;

import app.background.tasks.DispatchLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EditionClearContinuation extends ContinuationImpl {
    public final DispatchLambda store;
    public Object result;
    public int resultLabel;

    public EditionClearContinuation(DispatchLambda dispatchLambda, Continuation continuation) {
        super(continuation);
        this.store = dispatchLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as resumed so the suspend function continues its state machine.
        this.resultLabel |= Integer.MIN_VALUE;
        return this.store.invoke2(null, this);
    }
}
