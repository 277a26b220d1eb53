/*
 * Resumes GetRegionsUseCase.execute after a suspension: invokeSuspend stores the resumed value,
 * flags label, and re-enters execute with this continuation. The suspension marker is passed back
 * unchanged, and any other value is wrapped in a Result.
 */
package app.async;

import app.coroutines.base.CoroutineSingletons;
import app.coroutines.impl.ContinuationImpl;
import app.result.Result;

public final class ChainedCallContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final GetRegionsUseCase owner;

    public ChainedCallContinuation(GetRegionsUseCase owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, so label 1 becomes 1 | 0x80000000 =
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object regionList = this.owner.execute(this);
        return regionList == CoroutineSingletons.COROUTINE_SUSPENDED
                ? regionList : new Result(regionList);
    }
}
