/*
 * Resumption frame for RecommendKeywordsUseCase.getRecommendKeywords, which invokeSuspend
 * re-enters with only this frame; current, flag, count, keywords, source and target are public
 * slots that stay on the frame between the method's calls.
 */
package app.keyword.recommend;

import java.util.List;

public final class ListLoadContinuation extends o30.ContinuationImpl {
    public int label;
    public Object result;
    public Object current;
    public boolean flag;
    public int count;
    public List keywords;
    public final RecommendKeywordsUseCase useCase;
    public Object source;
    public Object target;

    public ListLoadContinuation(RecommendKeywordsUseCase recommendKeywordsUseCase, o30.ContinuationImpl continuation) {
        super(continuation);
        this.useCase = recommendKeywordsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.useCase.getRecommendKeywords(this);
    }
}
