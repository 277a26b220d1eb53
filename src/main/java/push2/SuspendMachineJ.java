/*
 * Saved frame for PushManager.token: resume keeps the incoming value in result, sets the sign bit
 * of param and calls token again with this frame.
 */
package push2;

import suspending.ContinuationImpl;

public final class SuspendMachineJ extends ContinuationImpl {
    public final PushManager outerThis;
    public int param;
    public Object result;
    public PushManager instance;

    public SuspendMachineJ(PushManager pushManager, ContinuationImpl continuation) {
        super(continuation);
        this.outerThis = pushManager;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.param |= Integer.MIN_VALUE;
        return this.outerThis.token(this);
    }
}
