/*
 * Keeps the locals of a suspended AdDisplayId.runPagerState call: the pointer change, the event,
 * the observer, the result and the label. When resumed, it records the result, sets the top bit of
 * label and re-enters runPagerState with itself. The other arguments are passed as null, so these
 * fields must carry the state.
 */
package app.coroutine;

import app.callbacks.GestureObserver;
import continuation.ContinuationImpl;
import coroutines.Continuation;
import gestures.AdDisplayId;
import pointer.PointerEvent;
import pointer.PointerInputChange;

public final class PagerStateContinuation extends ContinuationImpl {
    public PointerInputChange change;
    public Object result;
    public int label;
    public PointerEvent event;
    public GestureObserver observer;

    public PagerStateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AdDisplayId.runPagerState(null, null, null, this);
    }
}
