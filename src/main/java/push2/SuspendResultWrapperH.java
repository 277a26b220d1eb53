/*
 * Saved frame for PushTopicStore.fetchLatestArticles, which resume calls again with null and this
 * frame.
 */
package push2;

import intrinsics.CoroutineSingletons;
import results.Result;
import suspending.ContinuationImpl;

public final class SuspendResultWrapperH extends ContinuationImpl {
    public final PushTopicStore outer;
    public Object param;
    public int result;

    public SuspendResultWrapperH(PushTopicStore store, ContinuationImpl continuation) {
        super(continuation);
        this.outer = store;
    }

    @Override
    public final Object resume(Object obj) {
        // The incoming value is kept in param, and the sign bit is set on the int named result.
        this.param = obj;
        this.result |= Integer.MIN_VALUE;
        Object fetchLatestArticles = this.outer.fetchLatestArticles(null, this);
        // Only an outcome other than the suspended marker is wrapped in a new Result.
        if (fetchLatestArticles == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchLatestArticles;
        }
        return new Result(fetchLatestArticles);
    }
}
