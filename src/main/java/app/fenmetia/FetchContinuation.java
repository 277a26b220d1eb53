/*
 * Keeps the resume value and label of FenmetiaSearchRepositoryImpl.fetchKeywordItems across a
 * suspension and re-enters that method on resume.
 */
package app.fenmetia;

import i30.Result;

import n30.CoroutineSingletons;

import o30.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FenmetiaSearchRepositoryImpl owner;

    public FetchContinuation(FenmetiaSearchRepositoryImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override  // o30.ContinuationImpl
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit of label to mark a resume before re-entering fetchKeywordItems.
        this.label |= 0x80000000;
        Object outcome = this.owner.fetchKeywordItems(this);
        // Suspension is returned unchanged; other results are wrapped in Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
