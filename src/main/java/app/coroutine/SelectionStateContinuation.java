/*
 * Keeps the locals of a suspended AdDisplayId.runSelectionState call: an ObjectRef, the pointer
 * event, the toolbar state, the result and the label. When resumed, it records the result, sets
 * the top bit of label and re-enters with itself, passing null for the other four arguments.
 */
package app.coroutine;

import continuation.ContinuationImpl;
import coroutines.Continuation;
import gestures.AdDisplayId;
import menu.ToolbarState;
import pointer.PointerEvent;
import refs.ObjectRef;

public final class SelectionStateContinuation extends ContinuationImpl {
    public ObjectRef ref;
    public Object result;
    public int label;
    public PointerEvent event;
    public ToolbarState toolbarState;

    public SelectionStateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AdDisplayId.runSelectionState(null, null, null, null, this);
    }
}
