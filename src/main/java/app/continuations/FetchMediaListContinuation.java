/*
 * Resumable frame of MediaListRepository.fetchMediaList: invokeSuspend records the resume value,
 * sets the top bit of label and re-enters fetchMediaList with itself as the continuation.
 */
package app.continuations;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchMediaListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MediaListRepository source;

    public FetchMediaListContinuation(MediaListRepository mediaListRepository,
                         ContinuationImpl continuation) {
        super(continuation);
        this.source = mediaListRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // The OR above leaves the low bits of label holding the step number, so step 1 reads as
        // 0x80000001 at this call.
        Object obj2 = source.fetchMediaList(this);
        if (obj2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj2;
        }
        return new Result(obj2);
    }
}
