/*
 * Suspension frame for SuspendBranch.emit; when resumed it stores the value handed back and
 * re-enters emit with a null value and this frame.
 */
package flow.continuation;

import app.suspend2.SuspendBranch;

import m30.Continuation;

import o30.ContinuationImpl;

public final class FlowStepDContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendBranch flow;

    public FlowStepDContinuation(SuspendBranch suspendBranch, Continuation continuation) {
        super(continuation);
        this.flow = suspendBranch;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Only the sign bit of label is set here; the remaining bits are left unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
