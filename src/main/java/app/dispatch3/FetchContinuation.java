/*
 * Suspension frame for AppInitViewModel.runInitialization that holds its resume label and the
 * locals saved across suspension points. On resumption it records the incoming result and sets the
 * label's sign bit so the callee treats this frame as resuming. It then re-enters
 * runInitialization; a value returned without suspending comes back wrapped in Result.
 */
package app.dispatch3;

import analytics.source.SourceItem;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public int I$0;
    public Object result;
    public int label;
    public AppInitViewModel L$0;
    public SourceItem L$1;
    public final AppInitViewModel this$0;

    public FetchContinuation(AppInitViewModel appInitViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appInitViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        Object initCalculatedData = this.this$0.runInitialization(this);
        return initCalculatedData == CoroutineSingletons.COROUTINE_SUSPENDED ? initCalculatedData : new Result(initCalculatedData);
    }
}
