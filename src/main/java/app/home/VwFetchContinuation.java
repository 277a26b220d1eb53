/*
 * Keeps the suspended state of TransformingCollector.emit. Resuming records the value in result
 * and sets the sign bit of label, so 2 becomes Integer.MIN_VALUE + 2. It then calls emit on owner
 * with null and itself.
 */
package app.home;

import app.timeline2.TransformingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VwFetchContinuation extends ContinuationImpl {
    public int label;
    public final TransformingCollector owner;
    public Object result;

    public VwFetchContinuation(TransformingCollector transformingCollector, Continuation continuation) {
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
