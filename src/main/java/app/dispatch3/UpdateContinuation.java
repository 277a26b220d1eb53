/*
 * Suspension frame for AppInitViewModel.runStartupSequence. On each resumption it saves the
 * incoming result and sets the label's sign bit so the sequence resumes this frame. It then
 * re-enters the static startup method.
 */
package app.dispatch3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    public int label;
    public AppInitViewModel L$0;
    public Object result;
    public final AppInitViewModel this$0;

    public UpdateContinuation(AppInitViewModel appInitViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appInitViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return AppInitViewModel.runStartupSequence(this.this$0, this);
    }
}
