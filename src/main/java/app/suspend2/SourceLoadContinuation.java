package app.suspend2;

import app.coroutine.internal.ContinuationImpl;

/**
 * Saved frame for a suspended AuthResultIntent.load call; state and the temp fields keep locals
 * alive between suspension points.
 */
public final class SourceLoadContinuation extends ContinuationImpl {

    public EmptyStateValue state;
    public Object tempA, tempB, tempC, tempD, tempE, tempF, tempG;
    public Object resultValue;
    public int labelBits;

    /**
     * Creates a new continuation for source load operations.
     *
     * @param source the source to load from
     * @param cont the continuation for this coroutine
     */
    public SourceLoadContinuation(AuthResultIntent source,
                                  kotlin.coroutines.Continuation cont) {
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
        // Sets the sign bit of labelBits, keeping the lower bits, then re-enters load with this
        // same frame.
        return source.load(this);
    }
    public final AuthResultIntent source;
}
