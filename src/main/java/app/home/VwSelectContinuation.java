/*
 * Holds resume state for a TransformingCollector.emit call. invokeSuspend saves the incoming
 * value, makes label negative by setting its top bit, and re-enters emit on owner with a null
 * value and this continuation.
 */
package app.home;

import app.timeline2.TransformingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VwSelectContinuation extends ContinuationImpl {
    public int label;
    public final TransformingCollector owner;
    public Object result;

    public VwSelectContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.owner = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
