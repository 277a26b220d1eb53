package app.suspend2;

import app.coroutine.dispatch.Cancellable;
import app.coroutine.internal.ContinuationImpl;
import app.state.StateSource;
import app.sync.MutexLock;

/**
 * Saved frame for a suspended StateSource.read call; the lock, cancellable and tempIndex survive
 * between suspension points.
 */
public final class ReceiverContinuation extends ContinuationImpl {

    public Object resultValue;
    public StateSource cachedSource;
    public Cancellable cancellable;

    public MutexLock lock;
    public int tempIndex;

    public int labelBits;

    /**
     * Creates a new continuation for read operations.
     *
     * @param source the state source
     * @param cont the continuation for this coroutine
     */
    public ReceiverContinuation(StateSource source, ContinuationImpl cont) {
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
        // Re-enters read with 0 and null plus this frame, after setting the sign bit of labelBits.
        return source.read(0, null, this);
    }
    public final StateSource source;
}
