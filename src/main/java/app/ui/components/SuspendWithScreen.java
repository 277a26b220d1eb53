/*
 * Resumption object over an m30.a_2 continuation: q keeps the resumed value, sets the sign bit of
 * resumeLabel and returns TransformingCollector.emit(null, this) without wrapping.
 */
package app.ui.components;

import app.timeline2.TransformingCollector;

public final class SuspendWithScreen extends o30.c_2 {
    public Object result;
    public int resumeLabel;

    public final TransformingCollector screen;

    public SuspendWithScreen(TransformingCollector transformingCollector, m30.a_2 continuation) {
        super(continuation);
        this.screen = transformingCollector;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.screen.emit(null, this);
    }
}
