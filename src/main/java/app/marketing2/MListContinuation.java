/*
 * Carries the suspended state of MarketingMissionRepository.reportNewAchievements, with slots for
 * a list and a second repository reference. q saves the resumed value, sets label's sign bit,
 * re-enters reportNewAchievements with a null first argument and this frame, and wraps a
 * non-suspended result in r_2.
 */
package app.marketing2;

import i30.r_2;

import java.util.List;

public final class MListContinuation extends o30.c_2 {

    public final MarketingMissionRepository owner;
    public Object result;
    public int label;
    public MarketingMissionRepository secondOwner;
    public List list;

    public MListContinuation(MarketingMissionRepository owner, o30.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        result = this.owner.reportNewAchievements(null, this);
        return result == n30.a_2.COROUTINE_SUSPENDED ? result : new r_2(result);
    }
}
