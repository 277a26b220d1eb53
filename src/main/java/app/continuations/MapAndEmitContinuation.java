/*
 * Saved state of FlowLambda.mapAndEmit; each resume saves the value, flags label and calls
 * mapAndEmit again with null and this object.
 */
package app.continuations;

import app.coroutine.FlowLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapAndEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowLambda target;
    public final FlowLambda source;

    public MapAndEmitContinuation(FlowLambda flowLambda, Continuation continuation) {
        super(continuation);
        this.source = flowLambda;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Unlike the repository frames, the answer goes back unwrapped, whether it is the suspend
        // marker or a finished value.
        return source.mapAndEmit(null, this);
    }
}
