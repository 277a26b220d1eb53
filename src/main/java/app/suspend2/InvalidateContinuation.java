package app.suspend2;

import app.coroutine.internal.ContinuationImpl;
import app.sync.Mutex;

/**
 * Saved frame for a suspended EmptyStateValue.invalidate call; the temp fields and the mutex
 * survive across suspension points.
 */
public final class InvalidateContinuation extends ContinuationImpl {

    public Object tempA, tempB, tempC, tempD, tempE, tempF, tempG, tempH, tempI, tempJ;
    public Object resultValue;
    public Mutex mutex;
    public int labelBits;

    /**
     * Creates a new continuation for invalidate operations.
     *
     * @param owner the state value
     * @param cont the continuation for this coroutine
     */
    public InvalidateContinuation(EmptyStateValue owner, kotlin.coroutines.Continuation cont) {
        super(cont);
        this.owner = owner;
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
        // Re-enters the static invalidate with two null arguments; only owner and this frame carry
        // the state.
        return EmptyStateValue.invalidate(owner, null, null, this);
    }
    public final EmptyStateValue owner;
}
