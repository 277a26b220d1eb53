/*
 * Suspension state for SuspendBranch's j method: on resume it keeps the incoming value and calls j
 * again with itself.
 */
package app.timeline2;

import app.suspend2.SuspendBranch;

import m30.Continuation;

import o30.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public int label;
    public final SuspendBranch owner;
    public Object result;

    public LoadContinuation(SuspendBranch owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override  // o30.ContinuationImpl
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit of label records that this is a resume.
        this.label |= 0x80000000;
        return this.owner.j(null, this);
    }
}
