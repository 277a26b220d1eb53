/*
 * Saved frame for PushManager.sendRequest: resume keeps the incoming value in result, sets the
 * sign bit of param and calls sendRequest again with null, false and this frame.
 */
package push2;

import intrinsics.CoroutineSingletons;
import results.Result;
import suspending.ContinuationImpl;

public final class SuspendMachineL extends ContinuationImpl {
    public int param;
    public final PushManager outerThis;
    public String text;
    public boolean flag;
    public Object result;
    public Object value;
    public PushManager instance;

    public SuspendMachineL(PushManager pushManager, ContinuationImpl continuation) {
        super(continuation);
        this.outerThis = pushManager;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.param |= Integer.MIN_VALUE;
        Object sendRequest = this.outerThis.sendRequest(null, false, this);
        // The suspended marker is returned unchanged; any other value v becomes new Result(v).
        if (sendRequest == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return sendRequest;
        }
        return new Result(sendRequest);
    }
}
