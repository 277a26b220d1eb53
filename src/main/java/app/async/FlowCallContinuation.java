/*
 * Resumes SaveRegionUseCase.execute after a suspension by storing the resumed value, flagging
 * label and calling execute again with null and this continuation. The suspension marker passes
 * through unchanged, and any other value comes back wrapped in a Result.
 */
package app.async;

import app.coroutines.base.CoroutineSingletons;
import app.coroutines.impl.ContinuationImpl;
import app.result.Result;

public final class FlowCallContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final SaveRegionUseCase owner;

    public FlowCallContinuation(SaveRegionUseCase owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, so a label of 2 becomes -2147483646 with its low bits
        // intact.
        this.label |= Integer.MIN_VALUE;
        Object savedRegion = this.owner.execute(null, this);
        return savedRegion == CoroutineSingletons.COROUTINE_SUSPENDED
                ? savedRegion : new Result(savedRegion);
    }
}
