/*
 * Resumption object for TimelineCacheRefresher: q records the resumed value, sets the sign bit of
 * resumeLabel and calls refreshCaches(null, false, this) again.
 */
package app.timeline4;

import app.ranking.UserTab;
import app.tabs2.CategoryId;
import java.util.Iterator;

public final class SuspendWithReceiver extends o30.c_2 {
    public TimelineCacheRefresher sourceList;
    public CategoryId stateHolder;
    public UserTab userTab;
    public Iterator iterator;
    public Object result;
    public int resumeLabel;
    public final TimelineCacheRefresher receiver;

    public SuspendWithReceiver(TimelineCacheRefresher timelineCacheRefresher, o30.c_2 continuation) {
        super(continuation);
        this.receiver = timelineCacheRefresher;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        Object refreshResult = this.receiver.refreshCaches(null, false, this);
        // The COROUTINE_SUSPENDED marker is returned unchanged; any other value, null included,
        // comes back wrapped in i30.r_2.
        return refreshResult == n30.a_2.COROUTINE_SUSPENDED ? refreshResult : new i30.r_2(refreshResult);
    }
}
