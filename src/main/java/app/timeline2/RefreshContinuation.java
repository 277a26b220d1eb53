/*
 * Suspension state for FollowTimelineViewModel.updateFollowTimeline, which it calls again with
 * itself once resumed.
 */
package app.timeline2;

import o30.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public int label;
    public final FollowTimelineViewModel owner;
    public Object result;
    public FollowTimelineViewModel viewModel;

    public RefreshContinuation(FollowTimelineViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override  // o30.ContinuationImpl
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit marks a resume; whatever updateFollowTimeline returns, including
        // the suspension marker, goes straight back to the caller.
        this.label |= 0x80000000;
        return this.owner.updateFollowTimeline(this);
    }
}
