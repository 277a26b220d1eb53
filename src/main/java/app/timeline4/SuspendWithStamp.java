/*
 * Resumption object for TimelineSyncer: q records the resumed value, sets the sign bit of
 * resumeLabel and calls prefetchNeighbors(null, this) again.
 */
package app.timeline4;

import java.util.ArrayList;

public final class SuspendWithStamp extends o30.c_2 {
    public long stamp;
    public ArrayList items;
    public Object stateHolder;
    public Object sourceValue;
    public Object result;
    public final TimelineSyncer receiver;
    public int resumeLabel;

    public SuspendWithStamp(TimelineSyncer timelineSyncer, o30.c_2 continuation) {
        super(continuation);
        this.receiver = timelineSyncer;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        Object objPrefetchNeighbors = this.receiver.prefetchNeighbors(null, this);
        // Returns the COROUTINE_SUSPENDED marker unchanged and wraps every other result in
        // i30.r_2.
        return objPrefetchNeighbors == n30.a_2.COROUTINE_SUSPENDED ? objPrefetchNeighbors : new i30.r_2(objPrefetchNeighbors);
    }
}
