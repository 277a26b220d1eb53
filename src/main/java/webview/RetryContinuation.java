/*
 * Continuation for SettingsEmitter.emit: on resume it stores the value in result and calls emit
 * again with a null item and itself, so emit continues from its saved state.
 */
package webview;

import app.mylist.SettingsEmitter;

import continuations.ContinuationImpl;
import coroutines.Continuation;

import kotlin.jvm.internal.IntCompanionObject;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SettingsEmitter service;

    public RetryContinuation(SettingsEmitter settingsEmitter, Continuation continuation) {
        super(continuation);
        this.service = settingsEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend call.
        this.state |= IntCompanionObject.MIN_VALUE;
        // The return value, suspension marker or result, goes straight back.
        return this.service.emit(null, this);
    }
}
