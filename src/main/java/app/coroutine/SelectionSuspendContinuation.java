/*
 * Serves as the continuation for SelectionManager.awaitUpdate. When resumed, it stores the result,
 * sets the top bit of label and calls awaitUpdate again on the manager captured at construction,
 * passing itself. That manager is therefore the one the call continues on.
 */
package app.coroutine;

import continuation.ContinuationImpl;

public final class SelectionSuspendContinuation extends ContinuationImpl {
    public final SelectionManager manager;
    public Object result;
    public int label;
    public SelectionManager savedManager;

    public SelectionSuspendContinuation(SelectionManager selectionManager, ContinuationImpl continuation) {
        super(continuation);
        this.manager = selectionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        SelectionManager selectionManager = this.manager;
        return selectionManager.awaitUpdate(this);
    }
}
