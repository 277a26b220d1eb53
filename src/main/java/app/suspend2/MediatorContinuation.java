package app.suspend2;

import app.coroutine.internal.ContinuationImpl;

/**
 * Saved frame for a suspended ContextHolder.dispatch call; cachedContext and resultValue carry
 * state across the suspension.
 */
public final class MediatorContinuation extends ContinuationImpl {

    public ContextHolder cachedContext;
    public Object resultValue;

    public int labelBits;

    /**
     * Creates a new continuation for dispatch operations.
     *
     * @param holder the context holder
     * @param cont the continuation for this coroutine
     */
    public MediatorContinuation(ContextHolder holder,
                                ContinuationImpl cont) {
        super(cont);
        this.contextHolder = holder;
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
        // Re-enters dispatch with 0 and null plus this frame, after setting the sign bit of
        // labelBits.
        return contextHolder.dispatch(0, null, this);
    }
    public final ContextHolder contextHolder;
}
