/*
 * Holds the suspension state for KeywordRecommendRepository.fetchResult. q stores the result, sets
 * the sign bit of label and calls fetchResult with this object.
 */
package suspend.states;

import i30.r_2;

import n30.a_2;

import o30.c_2;

public final class SuspendFirstContinuation extends c_2 {
    public int label;
    public Object result;
    public final KeywordRecommendRepository repository;

    public SuspendFirstContinuation(KeywordRecommendRepository keywordRecommendRepository, c_2 continuation) {
        super(continuation);
        this.repository = keywordRecommendRepository;
    }

    @Override // o30.c_2
    public final Object q(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.repository.fetchResult(this);
        // Only the a_2.COROUTINE_SUSPENDED object itself passes through unwrapped. Any other value
        // becomes a new r_2.
        return value == a_2.COROUTINE_SUSPENDED ? value : new r_2(value);
    }
}
