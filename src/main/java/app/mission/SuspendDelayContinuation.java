/*
 * Resume state for AchievedMissionHandler.isCampaignActive: q stores the value it is given, sets
 * the sign bit of state, and re-enters isCampaignActive with 0L and itself, returning that result
 * unchanged.
 */
package app.mission;

import o30.c_2;

public final class SuspendDelayContinuation extends c_2 {
    public final AchievedMissionHandler delegate;
    public Object input;
    public int state;

    public SuspendDelayContinuation(AchievedMissionHandler delegate, c_2 completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object q(Object input) {
        this.input = input;
        // the sign bit marks this continuation as resumed
        this.state = this.state | Integer.MIN_VALUE;
        return delegate.isCampaignActive(0L, this);
    }
}
