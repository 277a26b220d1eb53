/*
 * Resumption frame for SuspendBranch.execute: invokeSuspend records the delivered value in result,
 * marks label and calls execute again with a null argument and this frame.
 */
package app.continuation;

import app.suspend2.SuspendBranch;

public final class SuspendCallD extends o30.ContinuationImpl {

    public int label;

    public final SuspendBranch branch;

    public Object result;

    public SuspendCallD(SuspendBranch branch, m30.Continuation continuation) {
        super(continuation);
        this.branch = branch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.branch.execute(null, this);
    }
}
