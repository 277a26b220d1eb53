package app.dashboard;

import continuations.ContinuationImpl;

public final class ReloadContinuation extends ContinuationImpl {
    public Object result;
    public final TabTimelineViewModel viewModel;
    public int label;

    public ReloadContinuation(TabTimelineViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Stores the resumed value and sets the top bit of label before re-entering
        // trackBraviToDisplayResult.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.trackBraviToDisplayResult(null, null, this);
    }
}
