/*
 * Holds the suspended state of an ApsUrlUtils.load call. Resuming stores the value in result, sets
 * label's top bit, and calls load again with null and false arguments and this object as
 * continuation.
 */
package app.tabs3;

import app.core2.ApsUrlUtils;
import app.state.MutableValue;
import continuation.Continuation;

public final class SuspendCallContinuation extends Continuation {
    public Object result;
    public int label;
    public MutableValue state;
    public MutableValue stub;

    public SuspendCallContinuation(coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ApsUrlUtils.load(null, null, null, null, false, this);
    }
}
