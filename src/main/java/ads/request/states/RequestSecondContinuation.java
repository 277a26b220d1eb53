/*
 * Holds the suspension state for CategoryTimelinePagingSource.loadPage. q keeps the delivered
 * result, sets the sign bit of label and calls loadPage with two null arguments and this object.
 */
package ads.request.states;

import o30.c_2;

public final class RequestSecondContinuation extends c_2 {
    public int label;
    public Object result;
    public final CategoryTimelinePagingSource pagingSource;

    public RequestSecondContinuation(CategoryTimelinePagingSource timelinePagingSource2, c_2 continuation) {
        super(continuation);
        this.pagingSource = timelinePagingSource2;
    }

    @Override // o30.c_2
    public final Object q(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.pagingSource.loadPage(null, null, this);
    }
}
