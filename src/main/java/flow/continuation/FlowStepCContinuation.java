/*
 * Keeps what SuspendBranch.emit needs across a suspension; on resume it stores the result, sets
 * label's sign bit and calls emit again with null and itself.
 */
package flow.continuation;

import app.suspend2.SuspendBranch;

import m30.Continuation;

import o30.ContinuationImpl;

public final class FlowStepCContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendBranch flow;

    public FlowStepCContinuation(SuspendBranch suspendBranch, Continuation continuation) {
        super(continuation);
        this.flow = suspendBranch;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Marking the sign bit tells a re-entry apart from a first call while keeping the lower
        // bits.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
