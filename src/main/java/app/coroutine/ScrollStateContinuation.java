package app.coroutine;

import app.callbacks.GestureObserver;
import continuation.ContinuationImpl;
import coroutines.Continuation;
import gestures.AdDisplayId;
import pointer.PointerEvent;
import refs.LongRef;

/**
 * Suspension frame for runScrollState. savedValue and ref keep the scroll amount across resumes.
 */
public final class ScrollStateContinuation extends ContinuationImpl {
    public LongRef ref;
    public long savedValue;
    public Object result;
    public int label;
    public PointerEvent event;
    public GestureObserver observer;

    public ScrollStateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resume value and sets label's sign bit before re-entering runScrollState with
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return AdDisplayId.runScrollState(null, null, null, 0, this);
    }
}
