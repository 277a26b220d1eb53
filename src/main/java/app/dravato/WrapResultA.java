/*
 * Resumption frame for SearchHistoryRepository.deleteKeyword that re-enters deleteKeyword when
 * resumed and wraps what it returns in an i30.Result.
 */
package app.dravato;

import i30.Result;

import n30.CoroutineSingletons;

public final class WrapResultA extends o30.ContinuationImpl {

    public int label;

    public final SearchHistoryRepository repository;

    public Object result;

    public WrapResultA(SearchHistoryRepository repository, o30.ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object deleteKeyword = this.repository.deleteKeyword(null, this);
        // COROUTINE_SUSPENDED is handed back unwrapped so the caller still sees the suspension
        // marker; any finished value becomes a Result.
        return deleteKeyword == CoroutineSingletons.COROUTINE_SUSPENDED ? deleteKeyword : new Result(deleteKeyword);
    }
}
