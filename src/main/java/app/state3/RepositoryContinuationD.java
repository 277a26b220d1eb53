/*
 * Continuation for AdSession.loadRepositoryD: on resumption invokeSuspend saves the incoming value
 * in result, sets label's sign bit, and calls loadRepositoryD again with null first and itself as
 * continuation.
 */
package app.state3;

import ad.AdSession;

import coroutines.ContinuationImpl;

public final class RepositoryContinuationD extends ContinuationImpl {
    public int label;
    public Object result;
    public final AdSession owner;

    public RepositoryContinuationD(AdSession adSession, ContinuationImpl continuation) {
        super(continuation);
        owner = adSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.loadRepositoryD(null, this);
    }
}
