/*
 * Carries the suspended state of MarketingMissionRepository.acceptAchievement. q saves the resumed
 * value, marks the resume by setting label's sign bit and re-enters acceptAchievement with this
 * frame, passing the suspension marker through unchanged.
 */
package app.marketing2;

import i30.r_2;

public final class MCallContinuation extends o30.c_2 {

    public final MarketingMissionRepository owner;
    public Object result;
    public int label;

    public MCallContinuation(MarketingMissionRepository owner, o30.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    // Re-enters the suspend function and wraps a finished value in a result.
    @Override
    public final Object q(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        result = this.owner.acceptAchievement(this);
        return result == n30.a_2.COROUTINE_SUSPENDED ? result : new r_2(result);
    }
}
