/*
 * Continuation for handler.hasValidCache: each resume stores the result, sets the top bit of
 * resultLabel and calls hasValidCache again with this object. Only handler is set by the
 * constructor; collector, offset, owner, loader and index start as null or 0.
 */
package app.state4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataLoadContinuation extends ContinuationImpl {
    public f70.c_2 collector;
    public final TimelineCache handler;
    public long offset;
    public Object result;
    public int resultLabel;
    public TimelineCache owner;
    public TimelineCacheKey loader;
    public int index;

    public DataLoadContinuation(TimelineCache timelineCacheVar, ContinuationImpl continuation) {
        super(continuation);
        this.handler = timelineCacheVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as resumed so the suspend function continues its state machine.
        this.resultLabel |= Integer.MIN_VALUE;
        return this.handler.hasValidCache(null, 0, 0L, this);
    }
}
