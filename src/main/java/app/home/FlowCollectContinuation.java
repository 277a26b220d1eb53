/*
 * Keeps the suspended state of PairThresholdCollector.emit. On resume it stores the value in
 * result, sets the sign bit of label, and calls emit on owner again with a null value and itself.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public int label;
    public final PairThresholdCollector owner;
    public Object result;

    public FlowCollectContinuation(PairThresholdCollector pairThresholdCollector, Continuation continuation) {
        super(continuation);
        this.owner = pairThresholdCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
