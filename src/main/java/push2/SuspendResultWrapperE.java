/*
 * Saved frame for PushTopicStore.fetchTopArticles, which resume calls again with null and this
 * frame.
 */
package push2;

import intrinsics.CoroutineSingletons;
import results.Result;
import suspending.ContinuationImpl;

public final class SuspendResultWrapperE extends ContinuationImpl {
    public final PushTopicStore outer;
    public Object param;
    public int result;

    public SuspendResultWrapperE(PushTopicStore store, ContinuationImpl continuation) {
        super(continuation);
        this.outer = store;
    }

    @Override
    public final Object resume(Object obj) {
        // param holds the incoming value; the int named result carries the sign bit.
        this.param = obj;
        this.result |= Integer.MIN_VALUE;
        Object fetchTopArticles = this.outer.fetchTopArticles(null, this);
        // On suspension the marker returns unchanged; other values return as a new Result.
        if (fetchTopArticles == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchTopArticles;
        }
        return new Result(fetchTopArticles);
    }
}
