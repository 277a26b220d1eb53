package app.continuations;

import java.io.Serializable;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the paused state of PhotoRepository.fetchMedia. Each resume calls that method again and
 * passes this object back in.
 */
public final class FetchPhotosContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public PhotoRepository target;
    public final PhotoRepository source;

    public FetchPhotosContinuation(PhotoRepository photoRepository, ContinuationImpl continuation) {
        super(continuation);
        this.source = photoRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks a resumed call
        this.label |= Integer.MIN_VALUE;
        Serializable obj2 = source.fetchMedia(null, this);
        // The result is typed Serializable but is still compared by identity with the suspension
        // marker. Any other value is boxed in Result.
        if (obj2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj2;
        }
        return new Result(obj2);
    }
}
