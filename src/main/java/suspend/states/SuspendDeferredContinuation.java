/*
 * Holds the suspension state for KeywordRecommendRepository.fetchResultFor. q re-enters that
 * method with a null first argument and this object.
 */
package suspend.states;

import i30.r_2;

import n30.a_2;

import o30.c_2;

public final class SuspendDeferredContinuation extends c_2 {
    public int label;
    public Object result;
    public final KeywordRecommendRepository repository;

    public SuspendDeferredContinuation(KeywordRecommendRepository keywordRecommendRepository, c_2 continuation) {
        super(continuation);
        this.repository = keywordRecommendRepository;
    }

    @Override // o30.c_2
    public final Object q(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.repository.fetchResultFor(null, this);
        // a_2.COROUTINE_SUSPENDED is checked by identity and returned as is. Every other value,
        // null included, is wrapped in a new r_2.
        return value == a_2.COROUTINE_SUSPENDED ? value : new r_2(value);
    }
}
