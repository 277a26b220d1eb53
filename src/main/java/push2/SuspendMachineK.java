/*
 * Saved frame for PushManager.registerOpeningResult: resume keeps the incoming value in result,
 * sets the sign bit of param and calls the method again with this frame.
 */
package push2;

import intrinsics.CoroutineSingletons;
import records.OpeningRecord;
import results.Result;
import suspending.ContinuationImpl;

public final class SuspendMachineK extends ContinuationImpl {
    public long firstTimestamp;
    public long secondTimestamp;
    public final PushManager outerThis;
    public int param;
    public Object result;
    public PushManager instance;
    public String key;
    public String value;
    public OpeningRecord record;

    public SuspendMachineK(PushManager pushManager, ContinuationImpl continuation) {
        super(continuation);
        this.outerThis = pushManager;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.param |= Integer.MIN_VALUE;
        // The nulls and zeros passed here carry nothing from this frame.
        Object registerOpeningResult = this.outerThis.registerOpeningResult(null, null, 0L, 0L, this);
        // Only the suspended marker is returned as it is; anything else is wrapped in a new
        // Result.
        if (registerOpeningResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return registerOpeningResult;
        }
        return new Result(registerOpeningResult);
    }
}
