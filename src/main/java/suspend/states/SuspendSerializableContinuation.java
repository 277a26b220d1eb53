/*
 * Holds the suspension state for KeywordRecommendRepository.fetchSerializableResult. q saves the
 * result, sets the sign bit of label and re-enters that method with this object.
 */
package suspend.states;

import i30.r_2;

import java.io.Serializable;

import n30.a_2;

import o30.c_2;

public final class SuspendSerializableContinuation extends c_2 {
    public int label;
    public Object result;
    public final KeywordRecommendRepository repository;

    public SuspendSerializableContinuation(KeywordRecommendRepository keywordRecommendRepository, c_2 continuation) {
        super(continuation);
        this.repository = keywordRecommendRepository;
    }

    @Override // o30.c_2
    public final Object q(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Serializable serializable = this.repository.fetchSerializableResult(this);
        // The Serializable result is compared by identity with a_2.COROUTINE_SUSPENDED. A match is
        // returned unchanged, and anything else, null included, is wrapped in a new r_2.
        return serializable == a_2.COROUTINE_SUSPENDED ? serializable : new r_2(serializable);
    }
}
