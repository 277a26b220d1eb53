package app.dashboard;

import continuations.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public Object result;
    public final TabTimelineViewModel viewModel;
    public int label;

    public ProcessContinuation(TabTimelineViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the top bit of label before re-entering
        // trackBraviToOperate.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.trackBraviToOperate(null, null, this);
    }
}
