/*
 * Resumption frame for ExpiredKeywordCleaner.clearExpiredKeywords: invokeSuspend records the
 * delivered value, marks label and re-enters the method with a null argument, while keywords and
 * cleaner stay on the frame between calls.
 */
package app.keyword.recommend;

import java.util.List;

public final class ListSuspendContinuation extends o30.ContinuationImpl {
    public List keywords;
    public int label;
    public final ExpiredKeywordCleaner owner;
    public ExpiredKeywordCleaner cleaner;
    public Object result;

    public ListSuspendContinuation(ExpiredKeywordCleaner expiredKeywordCleaner, o30.ContinuationImpl continuation) {
        super(continuation);
        this.owner = expiredKeywordCleaner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.clearExpiredKeywords(null, this);
    }
}
