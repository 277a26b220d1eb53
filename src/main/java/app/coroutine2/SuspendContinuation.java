package app.coroutine2;

import app.badge.flow.SettingsFlowMapper;
import app.coroutine4.Continuation;
import app.coroutines.ContinuationImpl;

/**
 * Holds the state of one suspended call into suspendFunction. Each resume re-enters that function
 * with this object as its continuation.
 */
public final class SuspendContinuation extends ContinuationImpl {
    public final SettingsFlowMapper suspendFunction;
    public Object resumeValue;
    public int flags;

    public SuspendContinuation(SettingsFlowMapper function, Continuation completion) {
        super(completion);
        this.suspendFunction = function;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // Mark the call as a resumption so the suspend function continues from its saved state
        this.flags |= Integer.MIN_VALUE;
        return this.suspendFunction.invokeSuspend(null, this);
    }
}
