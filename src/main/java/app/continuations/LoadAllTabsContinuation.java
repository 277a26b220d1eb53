/*
 * Saved state of ProcessedTabRepository.loadAllTabs; invokeSuspend stores the resume value, flags
 * label and calls loadAllTabs again, passing this object.
 */
package app.continuations;

import java.io.Serializable;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadAllTabsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProcessedTabRepository source;

    public LoadAllTabsContinuation(ProcessedTabRepository processedTabRepository,
                         ContinuationImpl continuation) {
        super(continuation);
        this.source = processedTabRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks a resumed call
        this.label |= Integer.MIN_VALUE;
        Serializable obj2 = source.loadAllTabs(this);
        // The suspend marker goes back unchanged so the caller suspends; any other value completed
        // loadAllTabs and is wrapped in a Result.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
