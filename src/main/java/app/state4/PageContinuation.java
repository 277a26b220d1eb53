/*
 * Continuation for handler.putCache: each resume stores the incoming result, sets the top bit of
 * resultLabel while keeping its low bits, and calls putCache again with this object. Only handler
 * is set by the constructor; mutex, collector, owner and loader start as null.
 */
package app.state4;

import ads.source.types.Timeline;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageContinuation extends ContinuationImpl {
    public f70.c_2 mutex;
    public Timeline collector;
    public final TimelineCache handler;
    public Object result;
    public int resultLabel;
    public TimelineCache owner;
    public TimelineCacheKey loader;

    public PageContinuation(TimelineCache timelineCacheVar, ContinuationImpl continuation) {
        super(continuation);
        this.handler = timelineCacheVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as resumed so the suspend function continues its state machine.
        this.resultLabel |= Integer.MIN_VALUE;
        return this.handler.putCache(null, null, this);
    }
}
