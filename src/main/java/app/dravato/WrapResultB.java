/*
 * Resumption frame for SearchHistoryRepository.saveHistory that re-enters saveHistory with a null
 * argument when resumed and wraps a finished return in an i30.Result, while repository is a slot
 * kept apart from the final owner.
 */
package app.dravato;

import i30.Result;

import n30.CoroutineSingletons;

public final class WrapResultB extends o30.ContinuationImpl {

    public int label;

    public final SearchHistoryRepository owner;

    public SearchHistoryRepository repository;

    public Object result;

    public WrapResultB(SearchHistoryRepository searchHistoryRepository, o30.ContinuationImpl continuation) {
        super(continuation);
        this.owner = searchHistoryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object saveHistory = this.owner.saveHistory(null, this);
        // The suspension marker passes through unwrapped so it stays recognisable; only a finished
        // value becomes a Result.
        return saveHistory == CoroutineSingletons.COROUTINE_SUSPENDED ? saveHistory : new Result(saveHistory);
    }
}
