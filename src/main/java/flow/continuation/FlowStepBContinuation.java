/*
 * Suspension frame for SuspendBranch.emit; resuming records the incoming result and re-enters emit
 * with null in place of the value and this frame as its continuation.
 */
package flow.continuation;

import app.suspend2.SuspendBranch;

import m30.Continuation;

import o30.ContinuationImpl;

public final class FlowStepBContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendBranch flow;

    public FlowStepBContinuation(SuspendBranch suspendBranch, Continuation continuation) {
        super(continuation);
        this.flow = suspendBranch;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Only the sign bit of label changes; the lower bits stay as emit left them.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
