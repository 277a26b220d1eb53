/*
 * Continuation state for ToastHelper.show. It holds the resumed value, the label and saved locals,
 * and on resumption re-enters show with itself as the continuation.
 */
package app.tabs3;

import app.continuation.CoroutineStep;
import app.sync.MutexLock;
import app.text.TextResource;

public final class SuspendContinuation extends CoroutineStep {
    public Object value;
    public int label;
    public final ToastHelper outer;
    public ToastHelper owner;
    public TextResource message;
    public TextResource result;
    public MutexLock mutex;

    public SuspendContinuation(ToastHelper helper, CoroutineStep continuation) {
        super(continuation);
        this.outer = helper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Sets the sign bit of label before re-entering show; for example, label 1 becomes
        // Integer.MIN_VALUE | 1.
        label = label | Integer.MIN_VALUE;
        return this.outer.show(null, this);
    }
}
