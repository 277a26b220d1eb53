/*
 * Continuation for AdSession.loadStringKeyB: invokeSuspend records the resumed value in result,
 * sets label's sign bit, and calls loadStringKeyB again with null first; invokeSuspend leaves the
 * key field untouched.
 */
package app.state3;

import ad.AdSession;

import coroutines.ContinuationImpl;

public final class StringKeyContinuationB extends ContinuationImpl {
    public String key;
    public int label;
    public Object result;
    public final AdSession owner;

    public StringKeyContinuationB(AdSession adSession, ContinuationImpl continuation) {
        super(continuation);
        owner = adSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.loadStringKeyB(null, this);
    }
}
