package app.suspend2;

import app.coroutine.internal.ContinuationImpl;
import app.sync.Mutex;

/**
 * Saved frame for a suspended loadState call; its fields keep local values alive between
 * suspension points.
 */
public final class FetchStateContinuation extends ContinuationImpl {

    public Object lastResult;
    public Object tempA, tempB, resultValue;
    public Mutex mutex;

    public int labelBits;

    /**
     * Creates a new continuation for state fetching.
     *
     * @param owner the state value
     * @param cont the continuation for this coroutine
     */
    public FetchStateContinuation(EmptyStateValue owner, ContinuationImpl cont) {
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
        lastResult = result;
        // Sets the sign bit of labelBits and keeps the lower bits, then re-enters loadState with
        // this same frame instead of a new one.
        labelBits |= 0x80000000;
        return owner.loadState(this);
    }
    public final EmptyStateValue owner;
}
