/*
 * Saved state of UserTabRepository.removeTabByName; on resume it keeps the value, flags label and
 * re-enters removeTabByName with null and itself.
 */
package app.continuations;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoveTabByNameContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserTabRepository source;

    public RemoveTabByNameContinuation(UserTabRepository userTabRepository, ContinuationImpl continuation) {
        // Links to the caller's continuation, which is resumed with the outcome once this frame
        // completes.
        super(continuation);
        this.source = userTabRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks a resumed call
        this.label |= Integer.MIN_VALUE;
        Object obj2 = source.removeTabByName(null, this);
        // The marker passes up; a finished value is boxed.
        if (obj2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj2;
        }
        return new Result(obj2);
    }
}
