/*
 * Resumption object taking an m30.a_2 continuation: q saves the resumed value in result, sets the
 * sign bit of resumeLabel and hands back TransformingCollector.emit(null, this) unwrapped.
 */
package app.timeline4;

import app.timeline2.TransformingCollector;

public final class SuspendWithYieldValue extends o30.c_2 {
    public Object result;
    public int resumeLabel;

    public final TransformingCollector yielder;

    public SuspendWithYieldValue(TransformingCollector transformingCollector, m30.a_2 continuation) {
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
