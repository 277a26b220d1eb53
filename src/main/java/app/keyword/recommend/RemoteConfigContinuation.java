/*
 * Resumption frame for KeywordRecommendScheduler.scheduleRefresh, re-entered with only this frame
 * on resumption; conditionsInfo holds a NurturingConditionsInfo and scheduler a second scheduler
 * reference, both kept on the frame between calls, apart from the final owner.
 */
package app.keyword.recommend;

import com.ixvano.android.dmenunews.domain.remoteconfig.model.NurturingConditionsInfo;

public final class RemoteConfigContinuation extends o30.ContinuationImpl {
    public NurturingConditionsInfo conditionsInfo;
    public KeywordRecommendScheduler scheduler;
    public final KeywordRecommendScheduler owner;
    public int label;
    public Object result;

    public RemoteConfigContinuation(KeywordRecommendScheduler keywordRecommendScheduler, o30.ContinuationImpl continuation) {
        super(continuation);
        this.owner = keywordRecommendScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.scheduleRefresh(this);
    }
}
