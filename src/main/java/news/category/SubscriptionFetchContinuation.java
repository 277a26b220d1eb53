/*
 * Resumes TabCategoryFetcher.fetchTabCategories after a suspension, with this continuation as its
 * only argument. The suspension marker is returned as is, and any other value is wrapped in a
 * Result.
 */
package news.category;

import app.coroutines.base.CoroutineSingletons;
import app.coroutines.impl.ContinuationImpl;
import app.result.Result;

public final class SubscriptionFetchContinuation extends ContinuationImpl {
    /**
     * A public slot of the fetcher's type that is neither read nor written in this class.
     */
    public TabCategoryFetcher L$0;
    public Object result;
    public int label;
    public final TabCategoryFetcher this$0;

    public SubscriptionFetchContinuation(TabCategoryFetcher tabCategoryFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = tabCategoryFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchTabCategories = this.this$0.fetchTabCategories(this);
        return fetchTabCategories == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchTabCategories : new Result(fetchTabCategories);
    }
}
