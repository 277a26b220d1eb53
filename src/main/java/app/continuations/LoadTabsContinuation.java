/*
 * Resumable frame of UserTabRepository.loadTabs; invokeSuspend keeps the resume value, marks label
 * and re-enters loadTabs through the final repository field, passing itself.
 */
package app.continuations;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadTabsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public UserTabRepository source;
    public final UserTabRepository repository;

    public LoadTabsContinuation(UserTabRepository userTabRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = userTabRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks a resumed call
        this.label |= Integer.MIN_VALUE;
        Object obj2 = repository.loadTabs(this);
        // A repeat pause returns the marker so the caller suspends too; a finished value is
        // wrapped in a Result.
        if (obj2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj2;
        }
        return new Result(obj2);
    }
}
