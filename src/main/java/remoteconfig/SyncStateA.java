/*
 * Saved frame for RemoteConfigCache.clear, with a Mutex field among its saved values. resume
 * stores the incoming value, sets the sign bit of label and calls clear again with this frame.
 */
package remoteconfig;

import locks.Mutex;
import suspending.ContinuationImpl;

public final class SyncStateA extends ContinuationImpl {
    public final RemoteConfigCache outer;
    public int label;
    public RemoteConfigCache state;
    public Mutex mutex;
    public Object result;

    public SyncStateA(RemoteConfigCache cache, ContinuationImpl continuation) {
        super(continuation);
        this.outer = cache;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.clear(this);
    }
}
