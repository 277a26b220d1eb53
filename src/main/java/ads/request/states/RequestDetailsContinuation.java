/*
 * Holds the suspended state of ArticlePagingSource.b, keeping URL parts, token, nonce, attempt
 * count and intermediate objects in fields. When a result arrives, q re-enters b with this object.
 */
package ads.request.states;

import o30.c_2;

public final class RequestDetailsContinuation extends c_2 {
    public Object request;
    public Object response;
    public String scheme;
    public String host;
    public String path;
    public String query;
    public String fragment;
    public String token;
    public String nonce;
    public int attempt;
    public Object pendingResult;
    public int label;
    public Object cached;
    public Object body;
    public final ArticlePagingSource pagingSource;

    public RequestDetailsContinuation(ArticlePagingSource articlePagingSource, c_2 continuation) {
        super(continuation);
        this.pagingSource = articlePagingSource;
    }

    @Override // o30.c_2
    public final Object q(Object result) {
        this.pendingResult = result;
        // ORing Integer.MIN_VALUE sets only the sign bit of label and keeps its lower bits. b is
        // then called with a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.pagingSource.b(null, this);
    }
}
