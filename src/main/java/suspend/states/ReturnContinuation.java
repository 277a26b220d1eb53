/*
 * Holds the suspension state for KeywordRecommendRepository.fetchValue. q stores the result, sets
 * the sign bit of label and returns whatever fetchValue returns, without wrapping it.
 */
package suspend.states;

import o30.c_2;

public final class ReturnContinuation extends c_2 {
    public int label;
    public Object result;
    public final KeywordRecommendRepository repository;

    public ReturnContinuation(KeywordRecommendRepository keywordRecommendRepository, c_2 continuation) {
        super(continuation);
        this.repository = keywordRecommendRepository;
    }

    @Override // o30.c_2
    public final Object q(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchValue(this);
    }
}
