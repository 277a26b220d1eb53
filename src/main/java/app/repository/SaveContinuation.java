package app.repository;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for LookupUseCase.deleteKeyword. Each resume runs deleteKeyword again with this object.
 */
public final class SaveContinuation extends ContinuationImpl {
    public final LookupUseCase owner;
    public Object result;
    public int resultLabel;

    public SaveContinuation(LookupUseCase lookupUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = lookupUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as resumed so the suspend function continues its state machine.
        this.resultLabel |= Integer.MIN_VALUE;
        obj = this.owner.deleteKeyword(null, this);
        // The suspension marker is passed back untouched, so the caller stays suspended.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        // Any other value is boxed as a Result before it is returned to the caller.
        return LoadContinuation.boxResult(obj);
    }
}
