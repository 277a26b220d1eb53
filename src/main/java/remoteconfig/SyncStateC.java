/*
 * Saved frame for RemoteConfigCache.store: resume keeps the incoming value in result, sets the
 * sign bit of param, which carries the flag here, and calls store again with null and this frame.
 */
package remoteconfig;

import app.weather.WeatherResult;
import locks.Mutex;
import suspending.ContinuationImpl;

public final class SyncStateC extends ContinuationImpl {
    public int param;
    public final RemoteConfigCache outer;
    public WeatherResult state;
    public RemoteConfigCache cache;
    public Mutex mutex;
    public Object result;

    public SyncStateC(RemoteConfigCache configCache, ContinuationImpl continuation) {
        super(continuation);
        this.outer = configCache;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.param |= Integer.MIN_VALUE;
        return this.outer.store(null, this);
    }
}
