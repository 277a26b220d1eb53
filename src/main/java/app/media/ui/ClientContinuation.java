/*
 * A resumable coroutine frame for a suspending call on SettingsEmitter. It stores the resumed
 * value in result and re-enters owner.emit with itself as the continuation, so emit's state can
 * continue from label.
 */
package app.media.ui;

import app.mylist.SettingsEmitter;

import continuation.Continuation;

import coroutines.ResumableFrame;

public final class ClientContinuation extends ResumableFrame {
    public Object result;
    public int label;
    public final SettingsEmitter owner;

    public ClientContinuation(SettingsEmitter owner, Continuation $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks this frame as resumed; the value travels in result,
        // while emit's first argument is null.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
