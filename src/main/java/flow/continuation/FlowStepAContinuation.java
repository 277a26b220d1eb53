/*
 * Keeps the paused state of SuspendBranch.emit; on resume it saves the result, marks label's sign
 * bit and calls emit again with a null value and this frame.
 */
package flow.continuation;

import app.suspend2.SuspendBranch;

import m30.Continuation;

import o30.ContinuationImpl;

public final class FlowStepAContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendBranch flow;

    public FlowStepAContinuation(SuspendBranch suspendBranch, Continuation continuation) {
        super(continuation);
        this.flow = suspendBranch;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit flags resumption without touching the lower label bits.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
