/*
 * Resumption frame for KeywordRecommendExpiryUseCase.scheduleExpiry: invokeSuspend records the
 * delivered value, marks label and calls scheduleExpiry with this frame, and useCase is a mutable
 * slot kept apart from the final owner.
 */
package app.keyword.recommend;

public final class StateContinuationJ extends o30.ContinuationImpl {
    public KeywordRecommendExpiryUseCase useCase;
    public final KeywordRecommendExpiryUseCase owner;
    public int label;
    public Object result;

    public StateContinuationJ(KeywordRecommendExpiryUseCase keywordRecommendExpiryUseCase, o30.ContinuationImpl continuation) {
        super(continuation);
        this.owner = keywordRecommendExpiryUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.scheduleExpiry(this);
    }
}
