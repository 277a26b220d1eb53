/*
 * Saved frame for RemoteConfigCache.getCached: resume stores the incoming value in result, sets
 * the sign bit of label and calls getCached again with a null first argument and this frame.
 */
package remoteconfig;

import locks.Mutex;
import suspending.ContinuationImpl;

public final class SyncStateB extends ContinuationImpl {
    public String id;
    public int label;
    public final RemoteConfigCache outer;
    public RemoteConfigCache state;
    public Mutex mutex;
    public Object result;

    public SyncStateB(RemoteConfigCache cache, ContinuationImpl continuation) {
        super(continuation);
        this.outer = cache;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.getCached(null, this);
    }
}
