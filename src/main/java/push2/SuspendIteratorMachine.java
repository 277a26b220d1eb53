/*
 * Saved frame for PushTopicStore.notifyPersonalizedArticles. resume stores the incoming value,
 * sets the sign bit of param and calls the method again with this frame.
 */
package push2;

import intrinsics.CoroutineSingletons;
import results.Result;
import suspending.ContinuationImpl;

import java.util.Iterator;
import java.util.List;

public final class SuspendIteratorMachine extends ContinuationImpl {
    public Iterator iterator;
    public List list;
    public final PushTopicStore outer;
    public int param;
    public Object result;
    public PushTopicStore instance;

    public SuspendIteratorMachine(PushTopicStore store, ContinuationImpl continuation) {
        super(continuation);
        this.outer = store;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        // Here param, not label, carries the flag.
        this.param |= Integer.MIN_VALUE;
        Object notifyPersonalizedArticles = this.outer.notifyPersonalizedArticles(this);
        // The suspended marker passes through unchanged; any other value v comes back wrapped as
        // new Result(v).
        if (notifyPersonalizedArticles == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return notifyPersonalizedArticles;
        }
        return new Result(notifyPersonalizedArticles);
    }
}
