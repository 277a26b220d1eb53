package ads.request.states;

import api.ArticleService;

import java.util.ArrayList;

import o30.c_2;

/**
 * Keeps the session, the URL parts, the url list, the token, the nonce and the attempt count while
 * CategoryTimelinePagingSource.b is suspended.
 */
public final class RequestThirdContinuation extends c_2 {
    public Object request;
    public Object response;
    public ArticleService session;
    public String scheme;
    public String host;
    public String path;
    public String query;
    public ArrayList urls;
    public String token;
    public String nonce;
    public int attempt;
    public Object result;
    public int label;
    public Object cached;
    public Object output;
    public final CategoryTimelinePagingSource pagingSource;

    public RequestThirdContinuation(CategoryTimelinePagingSource timelinePagingSource2, c_2 continuation) {
        super(continuation);
        this.pagingSource = timelinePagingSource2;
    }

    /**
     * The sign bit flags a resume, and b's return value passes back unchanged.
     */
    @Override // o30.c_2
    public final Object q(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.pagingSource.b(null, this);
    }
}
