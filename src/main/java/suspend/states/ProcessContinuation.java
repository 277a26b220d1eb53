/*
 * Holds the suspension state for TransformingCollector.j, wrapping an m30.a_2 continuation.
 */
package suspend.states;

import o30.c_2;

import app.timeline2.TransformingCollector;

public final class ProcessContinuation extends c_2 {
    public Object result;
    public int label;
    public final TransformingCollector collector;

    public ProcessContinuation(TransformingCollector transformingCollector, m30.a_2 continuation) {
        super(continuation);
        this.collector = transformingCollector;
    }

    @Override // o30.c_2
    public final Object q(Object result) {
        this.result = result;
        // Sets only the sign bit of label and leaves its lower bits untouched. j is then
        // re-entered with null and this object.
        this.label |= Integer.MIN_VALUE;
        return this.collector.j(null, this);
    }
}
