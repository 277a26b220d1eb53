/*
 * Resumption object for SportsSubTabLoader: q records the resumed value, sets the sign bit of
 * resumeLabel and calls loadSportsSubTabs again with two null arguments and itself.
 */
package app.timeline4;

import app.repository.TimelineRepository;
import java.util.ArrayList;

public final class SuspendWithListAndMapper extends o30.c_2 {
    public long elapsedTime;
    public TimelineRepository resultHolder;
    public ArrayList items;
    public final SportsSubTabLoader mapper;
    public Object result;
    public int resumeLabel;

    public SuspendWithListAndMapper(SportsSubTabLoader sportsSubTabLoader, o30.c_2 continuation) {
        super(continuation);
        this.mapper = sportsSubTabLoader;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        Object objLoadSportsSubTabs = this.mapper.loadSportsSubTabs(null, null, this);
        // Only the COROUTINE_SUSPENDED marker comes back unwrapped; every other result, null
        // included, is wrapped in i30.r_2.
        return objLoadSportsSubTabs == n30.a_2.COROUTINE_SUSPENDED ? objLoadSportsSubTabs : new i30.r_2(objLoadSportsSubTabs);
    }
}
