/*
 * Holds the suspension state for TransformingCollector.j, built on an m30.a_2 continuation.
 */
package suspend.states;

import o30.c_2;

import app.timeline2.TransformingCollector;

public final class ProcessAltContinuation extends c_2 {
    public Object result;
    public int label;
    public final TransformingCollector collector;

    public ProcessAltContinuation(TransformingCollector transformingCollector, m30.a_2 continuation) {
        super(continuation);
        this.collector = transformingCollector;
    }

    @Override // o30.c_2
    public final Object q(Object result) {
        this.result = result;
        // The sign bit is ORed into label, keeping its lower bits, before j is called again with a
        // null first argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.collector.j(null, this);
    }
}
