/*
 * Resumption object for RankingTabLoader: q records the resumed value, sets the sign bit of
 * resumeLabel and calls loadRankingTabs again with a null first argument and itself.
 */
package app.timeline4;

import app.repository.TimelineRepository;
import java.util.ArrayList;

public final class SuspendWithList extends o30.c_2 {
    public long elapsedTime;
    public TimelineRepository resultHolder;
    public ArrayList items;
    public Object result;
    public int resumeLabel;
    public final RankingTabLoader receiver;

    public SuspendWithList(RankingTabLoader rankingTabLoader, o30.c_2 continuation) {
        super(continuation);
        this.receiver = rankingTabLoader;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        Object objLoadRankingTabs = this.receiver.loadRankingTabs(null, this);
        // COROUTINE_SUSPENDED is passed through; any other result is wrapped in i30.r_2.
        return objLoadRankingTabs == n30.a_2.COROUTINE_SUSPENDED ? objLoadRankingTabs : new i30.r_2(objLoadRankingTabs);
    }
}
