/*
 * Carries the suspended state of MarketingMissionRepository.getMissionInfo. q saves the resumed
 * value in boxedResult, sets label's sign bit to mark the resume, and re-enters getMissionInfo
 * with null and false arguments plus this frame. Any result other than the suspension marker is
 * wrapped in r_2.
 */
package app.marketing2;

import com.ixvano.android.dmenunews.data.marketing.model.MissionAcceptInfoResponse;

import i30.r_2;

import x30.h0_2;

public final class MEContinuation extends o30.c_2 {

    public Object boxedResult;
    public boolean flag1;
    public boolean flag2;
    public h0_2 flowA;
    public h0_2 flowB;
    public final MarketingMissionRepository owner;
    /**
     * Not written by q; the resumed value goes to boxedResult instead.
     */
    public Object result;
    public MissionAcceptInfoResponse response;
    public int label;
    public Object savedValue;
    public Object savedValue2;

    public MEContinuation(MarketingMissionRepository owner, o30.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object result) {
        this.boxedResult = result;
        this.label = this.label | Integer.MIN_VALUE;
        result = this.owner.getMissionInfo(null, false, false, null, this);
        return result == n30.a_2.COROUTINE_SUSPENDED ? result : new r_2(result);
    }
}
