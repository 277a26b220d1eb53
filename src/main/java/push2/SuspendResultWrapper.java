/*
 * Saved frame for PushTopicStore.runCleanupTask: resume keeps the incoming value in result, sets
 * the sign bit of param and calls runCleanupTask again with this frame.
 */
package push2;

import intrinsics.CoroutineSingletons;
import results.Result;
import suspending.ContinuationImpl;

public final class SuspendResultWrapper extends ContinuationImpl {
    public final PushTopicStore outer;
    public int param;
    public Object result;

    public SuspendResultWrapper(PushTopicStore store, ContinuationImpl continuation) {
        super(continuation);
        this.outer = store;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.param |= Integer.MIN_VALUE;
        Object uploadHistoryFromAllSources = this.outer.runCleanupTask(this);
        // A suspended marker goes back unchanged; any other return value is wrapped in a new
        // Result.
        if (uploadHistoryFromAllSources == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return uploadHistoryFromAllSources;
        }
        return new Result(uploadHistoryFromAllSources);
    }
}
