/*
 * Carries the suspended state of MarketingMissionRepository.fetchNewsMissionOperates. q saves the
 * resumed value, sets label's sign bit to mark the resume, re-enters fetchNewsMissionOperates with
 * this frame, and wraps any result other than the suspension marker in r_2.
 */
package app.marketing2;

import i30.r_2;

public final class MSecondContinuation extends o30.c_2 {

    public final MarketingMissionRepository owner;
    public Object result;
    public int label;
    public MarketingMissionRepository secondOwner;

    public MSecondContinuation(MarketingMissionRepository owner, o30.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        result = this.owner.fetchNewsMissionOperates(this);
        return result == n30.a_2.COROUTINE_SUSPENDED ? result : new r_2(result);
    }
}
