/*
 * Holds the state of ArticlePagingSource.loadPage while it is suspended. q stores the incoming
 * result, sets the sign bit of label and calls loadPage again with this object.
 */
package ads.request.states;

import o30.c_2;

public final class RequestFirstContinuation extends c_2 {
    public int label;
    public Object result;
    public final ArticlePagingSource pagingSource;

    public RequestFirstContinuation(ArticlePagingSource articlePagingSource, c_2 continuation) {
        super(continuation);
        this.pagingSource = articlePagingSource;
    }

    @Override // o30.c_2
    public final Object q(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.pagingSource.loadPage(null, this);
    }
}
