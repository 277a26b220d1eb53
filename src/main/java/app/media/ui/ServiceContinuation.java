/*
 * A resumable coroutine frame for a suspending call on FlowLambda. It records the resumed value in
 * result and re-enters owner.invoke2 with itself as the continuation, so execution continues from
 * label.
 */
package app.media.ui;

import app.coroutine.FlowLambda;

import continuation.Continuation;

import coroutines.ResumableFrame;

public final class ServiceContinuation extends ResumableFrame {
    public Object result;
    public int label;
    public final FlowLambda owner;

    public ServiceContinuation(FlowLambda owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this frame as resumed; the value stays in result, while invoke2's
        // first argument is null.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke2(null, this);
    }
}
