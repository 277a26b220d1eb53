/*
 * Continuation for owner.loadAdvertisementWithRetry: each resume stores the incoming result, sets
 * the top bit of resultLabel while keeping its low bits (label 2 becomes 0x80000002), and
 * re-enters that function with this object, returning what it returns.
 */
package advertisement;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportContinuation extends ContinuationImpl {
    public final AdvertisementLoader owner;
    public Object result;
    public int resultLabel;

    public ReportContinuation(AdvertisementLoader advertisementLoader, Continuation continuation) {
        super(continuation);
        this.owner = advertisementLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as resumed so the suspend function continues its state machine.
        this.resultLabel |= Integer.MIN_VALUE;
        return this.owner.loadAdvertisementWithRetry(null, null, null, this);
    }
}
