/*
 * Suspension frame for SuspendBranch.emit; resuming saves the incoming result and calls emit again
 * with a null value and itself as continuation.
 */
package flow.continuation;

import app.suspend2.SuspendBranch;

import m30.Continuation;

import o30.ContinuationImpl;

public final class FlowStepFContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendBranch flow;

    public FlowStepFContinuation(SuspendBranch suspendBranch, Continuation continuation) {
        super(continuation);
        this.flow = suspendBranch;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Only the sign bit of label changes here; the lower bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
