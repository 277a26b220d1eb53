/*
 * Keeps the suspended state of TransformingCollector.emit and calls emit again when resumed.
 */
package app.dashboard;

import app.timeline2.TransformingCollector;

import continuations.ContinuationImpl;

import coroutines.Continuation;

public final class SuspendCallContinuation extends ContinuationImpl {
    public Object result;
    public final TransformingCollector target;
    public int label;

    public SuspendCallContinuation(TransformingCollector target, Continuation completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object v) {
        this.result = v;
        // Stores the resumed value and sets the sign bit of label, then calls emit with a null
        // value and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.target.emit(null, this);
    }
}
