/*
 * Continuation object for AdSession.loadRepository: invokeSuspend saves the resumed value in
 * result, sets the sign bit of label, then calls loadRepository again with itself and returns that
 * call's outcome.
 */
package app.state3;

import ad.AdSession;

import coroutines.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AdSession owner;

    public RepositoryContinuation(AdSession adSession, ContinuationImpl continuation) {
        super(continuation);
        owner = adSession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.owner.loadRepository(this);
    }
}
