/*
 * Resumption object for TransformingCollector, built on an m30.a_2 continuation: q stores the
 * resumed value, sets the sign bit of resumeLabel and returns emit(null, this) unwrapped.
 */
package app.timeline4;

import app.timeline2.TransformingCollector;

public final class SuspendWithYield extends o30.c_2 {
    public Object result;
    public int resumeLabel;

    public final TransformingCollector yielder;

    public SuspendWithYield(TransformingCollector transformingCollector, m30.a_2 continuation) {
        super(continuation);
        this.yielder = transformingCollector;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.yielder.emit(null, this);
    }
}
