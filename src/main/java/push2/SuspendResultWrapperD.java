/*
 * Saved frame for PushTopicStore.removeExpiredTopics, which resume calls again with this frame.
 */
package push2;

import intrinsics.CoroutineSingletons;
import results.Result;
import suspending.ContinuationImpl;

public final class SuspendResultWrapperD extends ContinuationImpl {
    public final PushTopicStore outer;
    public Object param;
    public int result;
    public PushTopicStore instance;

    public SuspendResultWrapperD(PushTopicStore store, ContinuationImpl continuation) {
        super(continuation);
        this.outer = store;
    }

    @Override
    public final Object resume(Object obj) {
        // Here param keeps the incoming value, and the int named result carries the sign-bit flag.
        this.param = obj;
        this.result |= Integer.MIN_VALUE;
        Object removeExpiredTopics = this.outer.removeExpiredTopics(this);
        // The suspended marker passes through as it is; other values come back wrapped in a new
        // Result.
        if (removeExpiredTopics == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return removeExpiredTopics;
        }
        return new Result(removeExpiredTopics);
    }
}
