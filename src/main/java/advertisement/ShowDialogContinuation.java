/*
 * Continuation for owner.loadAdvertisement: each resume stores the incoming result, sets the top
 * bit of resultLabel while keeping its low bits, and calls that function again with this object as
 * its last argument, returning its result.
 */
package advertisement;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShowDialogContinuation extends ContinuationImpl {
    public final AdvertisementLoader owner;
    public Object result;
    public int resultLabel;

    public ShowDialogContinuation(AdvertisementLoader advertisementLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = advertisementLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as resumed so the suspend function continues its state machine.
        this.resultLabel |= Integer.MIN_VALUE;
        return this.owner.loadAdvertisement(null, null, null, false, this);
    }
}
