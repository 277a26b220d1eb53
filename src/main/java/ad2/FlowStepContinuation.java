/*
 * Holds the paused state of SuspendBranch.emit; on resume it saves the result and calls emit again
 * with a null value and this frame.
 */
package ad2;

import app.suspend2.SuspendBranch;

import m30.Continuation;

import o30.ContinuationImpl;

public final class FlowStepContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendBranch owner;

    public FlowStepContinuation(SuspendBranch suspendBranch, Continuation continuation) {
        super(continuation);
        this.owner = suspendBranch;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit flags resumption while the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
