/*
 * Holds the suspension state for TransformingCollector.j, built on an m30.a_2 continuation.
 */
package suspend.states;

import o30.c_2;

import app.timeline2.TransformingCollector;

public final class ProcessThirdContinuation extends c_2 {
    public Object result;
    public int label;
    public final TransformingCollector collector;

    public ProcessThirdContinuation(TransformingCollector transformingCollector, m30.a_2 continuation) {
        super(continuation);
        this.collector = transformingCollector;
    }

    @Override // o30.c_2
    public final Object q(Object result) {
        this.result = result;
        // label gains the sign bit and keeps its lower bits. j runs again with null and this
        // object, and its return value is passed back.
        this.label |= Integer.MIN_VALUE;
        return this.collector.j(null, this);
    }
}
