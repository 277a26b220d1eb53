/*
 * Suspension state for FollowTimelineViewModel.refreshFollowTimeline; on resume it stores the
 * incoming value and calls that method again with itself.
 */
package app.timeline2;

import o30.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {
    public int label;
    public final FollowTimelineViewModel owner;
    public Object result;
    public FollowTimelineViewModel viewModel;

    public ClearContinuation(FollowTimelineViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override  // o30.ContinuationImpl
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Marks a resume by setting label's sign bit; the method's return value, suspended or not,
        // is passed straight back without a Result wrapper.
        this.label |= 0x80000000;
        return this.owner.refreshFollowTimeline(this);
    }
}
