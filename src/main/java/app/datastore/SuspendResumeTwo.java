/*
 * Has the same shape as SuspendResumeOne and resumes TransformingCollector.emit the same way. It
 * stores the result, sets label's sign bit, then re-enters emit with a null value and this object
 * and returns emit's answer.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.timeline2.TransformingCollector;

/** Continuation state of TransformingCollector.emit. */
public final class SuspendResumeTwo extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector outer;

    public SuspendResumeTwo(TransformingCollector outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
