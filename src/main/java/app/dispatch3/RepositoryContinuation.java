/*
 * Suspension frame for AppInitViewModel.reportFirstLaunchDays. Each resumption stores the incoming
 * result and sets the label's sign bit so the callee knows it is resuming this frame. It then
 * calls back into reportFirstLaunchDays with the frame.
 */
package app.dispatch3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public int label;
    public AppInitViewModel L$0;
    public Object result;
    public final AppInitViewModel this$0;

    public RepositoryContinuation(AppInitViewModel appInitViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appInitViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        StateCompanion companion = AppInitViewModel.Companion;
        return this.this$0.reportFirstLaunchDays(this);
    }
}
