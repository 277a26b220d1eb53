/*
 * Resumes SubCategoryFetcher.fetchSubCategories after a suspension, passing null and this
 * continuation. It returns the suspension marker unchanged or wraps any other value in a Result.
 */
package news.category;

import app.coroutines.base.CoroutineSingletons;
import app.coroutines.impl.ContinuationImpl;
import app.result.Result;

import java.io.Serializable;

public final class CategoryFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SubCategoryFetcher this$0;

    public CategoryFetchContinuation(SubCategoryFetcher subCategoryFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = subCategoryFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label 0 becomes Integer.MIN_VALUE; the lower bits are kept as they were.
        this.label |= Integer.MIN_VALUE;
        Object fetchSubCategories = this.this$0.fetchSubCategories(null, this);
        return fetchSubCategories == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchSubCategories : new Result(fetchSubCategories);
    }
}
