package app.content;

import app.timeline2.TransformingCollector;

/**
 * Keeps emit's progress between suspensions; emit is re-entered with null and this object,
 * and reads label and result from it.
 */
public final class DataRefreshContinuation extends o30.c_2 {

    public int label;

    public Object result;

    public final TransformingCollector collector;

    public DataRefreshContinuation(TransformingCollector transformingCollector, m30.a_2 continuation) {
        super(continuation);
        this.collector = transformingCollector;
    }

    @Override
    public final Object q(Object obj) {
        // Stores the resumed value first, so emit can read it after re-entry.
        this.result = obj;
        // Marks the call as a resumption for the suspending method.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
