package app.suspend2;

import app.badge.flow.StepCollector;
import app.base.BooleanHolder;
import app.coroutine.internal.ContinuationImpl;

/**
 * Saved frame for a suspended StepCollector.emit call; pageSource, pageKey and resultValue carry
 * state across the suspension.
 */
public final class LoadContinuation extends ContinuationImpl {

    public StepCollector pageSource;
    public BooleanHolder pageKey;
    public Object resultValue;

    public int labelBits;

    /**
     * Creates a new continuation for the collector's emit call.
     *
     * @param collector the step collector
     * @param cont the continuation for this coroutine
     */
    public LoadContinuation(StepCollector collector, kotlin.coroutines.Continuation cont) {
        super(cont);
        this.collector = collector;
    }

    /**
     * Invokes the suspendable function.
     *
     * @param result the result of the previous suspension point
     * @return the result, or COROUTINE_SUSPENDED
     */
    @Override
    public final Object invokeSuspend(Object result) {
        resultValue = result;
        labelBits |= 0x80000000;
        // Re-enters emit with a null value and this frame, so the resumed state comes only from
        // this object's fields.
        return collector.emit(null, this);
    }
    public final StepCollector collector;
}
