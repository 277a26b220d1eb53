/*
 * Holds the suspended state of a call into viewModel.invoke2. Resuming stores the value in result,
 * sets the top bit of label, and re-enters invoke2 with this same object as its continuation.
 */
package app.tabs3;

import app.coroutine.FlowLambda;
import continuation.Continuation;

public final class ClassificationCacheEntry extends Continuation {
    public Object result;
    public int label;
    public final FlowLambda viewModel;

    public ClassificationCacheEntry(FlowLambda graphInfo, coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = graphInfo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.invoke2(null, this);
    }
}
