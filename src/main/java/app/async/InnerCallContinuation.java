/*
 * Resumes GetRegionUseCase.execute after a suspension: the resumed value is stored, label is
 * flagged, and execute is re-entered with null and this continuation. A suspension marker is
 * returned as is, and any other value is wrapped in a Result.
 */
package app.async;

import app.coroutines.base.CoroutineSingletons;
import app.coroutines.impl.ContinuationImpl;
import app.result.Result;

public final class InnerCallContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final GetRegionUseCase owner;

    public InnerCallContinuation(GetRegionUseCase owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is ORed in without touching the low bits, so label 0 becomes
        // Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        Object fetchRegions = this.owner.execute(null, this);
        return fetchRegions == CoroutineSingletons.COROUTINE_SUSPENDED
                ? fetchRegions : new Result(fetchRegions);
    }
}
