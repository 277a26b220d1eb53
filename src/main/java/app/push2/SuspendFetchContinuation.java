/*
 * Resume data for PushSettingViewModel.syncNotificationPermission. q saves the value, sets the
 * sign bit of resumeLabel and re-enters that method with null, false and itself.
 */
package app.push2;

public final class SuspendFetchContinuation extends o30.c_2 {
    public final PushSettingViewModel owner;
    public int resumeLabel;
    public Object resumeResult;

    public SuspendFetchContinuation(PushSettingViewModel owner, o30.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object obj) {
        this.resumeResult = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        Object object = this.owner.syncNotificationPermission(null, false, this);
        // COROUTINE_SUSPENDED is handed back unchanged, and any other result is wrapped in a new
        // i30.r_2.
        if (object == n30.a_2.COROUTINE_SUSPENDED) {
            return object;
        }
        return new i30.r_2(object);
    }
}
