/*
 * Resumes UserTabStateEmitter.emit after a suspension by recording the resumed value, setting the
 * sign bit of label, and re-entering emit with null and this continuation. The five boolean, four
 * int and three reference slots are public and untouched here; emit receives this object and can
 * reach them.
 */
package app.settings2;

import app.badge.flow.Collector;
import app.coroutines.core.Continuation;
import app.coroutines.impl.ContinuationImpl;

import java.util.List;

public final class ListLoadContinuation extends ContinuationImpl {
    public boolean Z$0;
    public boolean Z$1;
    public boolean Z$2;
    public boolean Z$3;
    public boolean Z$4;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public Collector L$0;
    public Object L$1;
    public List L$2;
    public int label;
    public Object result;
    public final UserTabStateEmitter this$0;

    public ListLoadContinuation(UserTabStateEmitter userTabStateEmitter, Continuation continuation) {
        super(continuation);
        this.this$0 = userTabStateEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
