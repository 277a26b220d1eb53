package app.suspend2;

import app.coroutine.dispatch.Cancellable;
import app.coroutine.internal.ContinuationImpl;
import app.state.StateSource;
import app.sync.Mutex;

/**
 * Saved frame for a suspended StateSource.observe call; cachedSource, mutex and cancellable are
 * held across the suspension.
 */
public final class ObserveContinuation extends ContinuationImpl {

    public StateSource cachedSource;
    public Object resultValue;

    public Mutex mutex;
    public Cancellable cancellable;
    public int labelBits;

    /**
     * Creates a new continuation for observe operations.
     *
     * @param source the state source
     * @param cont the continuation for this coroutine
     */
    public ObserveContinuation(StateSource source, ContinuationImpl cont) {
        super(cont);
        this.source = source;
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
        // Re-enters observe with a null argument and this frame, after setting the sign bit of
        // labelBits.
        return source.observe(null, this);
    }
    public final StateSource source;
}
