package app.repository;

import java.lang.reflect.Method;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for LoadUseCase.saveHistory. Each resume runs saveHistory again with this object.
 */
public final class LoadContinuation extends ContinuationImpl {
    public final LoadUseCase owner;
    public Object result;
    public int resultLabel;

    public LoadContinuation(LoadUseCase loadUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = loadUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as resumed so the suspend function continues its state machine.
        this.resultLabel |= Integer.MIN_VALUE;
        obj = this.owner.saveHistory(null, this);
        // The suspension marker is passed back untouched, so the caller stays suspended.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        // Any other value is boxed as a Result before it is returned to the caller.
        return boxResult(obj);
    }

    static Object boxResult(Object value) {
        try {
            Method boxImpl = Result.class.getDeclaredMethod("box-impl", Object.class);
            return boxImpl.invoke(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
