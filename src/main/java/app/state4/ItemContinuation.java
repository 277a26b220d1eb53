/*
 * Continuation for handler.removeCategory: each resume stores the incoming result, sets the top
 * bit of resultLabel and calls removeCategory again with this object. Only handler is set by the
 * constructor; collector, owner and cache start as null.
 */
package app.state4;

import app.tabs2.CategoryId;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemContinuation extends ContinuationImpl {
    public f70.c_2 collector;
    public final TimelineCache handler;
    public Object result;
    public int resultLabel;
    public TimelineCache owner;
    public CategoryId cache;

    public ItemContinuation(TimelineCache timelineCacheVar, ContinuationImpl continuation) {
        super(continuation);
        this.handler = timelineCacheVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as resumed so the suspend function continues its state machine.
        this.resultLabel |= Integer.MIN_VALUE;
        return this.handler.removeCategory(null, this);
    }
}
