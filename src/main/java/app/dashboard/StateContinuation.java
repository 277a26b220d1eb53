/*
 * Keeps the suspended state of awaitProcessStartReady on the owning view model and calls it again
 * when resumed.
 */
package app.dashboard;

import continuations.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public final TabTimelineViewModel owner;
    public TabTimelineViewModel viewModel;
    public int label;

    public StateContinuation(TabTimelineViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label after storing the resumed value, then passes this
        // continuation back to awaitProcessStartReady.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitProcessStartReady(this);
    }
}
