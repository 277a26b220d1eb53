/*
 * Resumption frame for KeywordRecommendRefreshUseCase.refresh: invokeSuspend records the delivered
 * value, marks label and calls refresh with this frame, and useCase is a mutable slot kept apart
 * from the final owner.
 */
package app.keyword.recommend;

public final class StateContinuationH extends o30.ContinuationImpl {
    public int label;
    public final KeywordRecommendRefreshUseCase owner;
    public KeywordRecommendRefreshUseCase useCase;
    public Object result;

    public StateContinuationH(KeywordRecommendRefreshUseCase keywordRecommendRefreshUseCase, o30.ContinuationImpl continuation) {
        super(continuation);
        this.owner = keywordRecommendRefreshUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(this);
    }
}
