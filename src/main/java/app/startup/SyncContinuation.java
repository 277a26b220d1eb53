/*
 * Carries the state of FirstLaunchUseCase.loadFirstLaunchFlag across suspensions; q saves the
 * resumed value, flags the label and re-enters loadFirstLaunchFlag with this object.
 */
package app.startup;

public final class SyncContinuation extends o30.c_2 {

    public int label;

    public Object result;

    public final FirstLaunchUseCase useCase;

    public SyncContinuation(FirstLaunchUseCase firstLaunchUseCase, o30.c_2 continuation) {
        super(continuation);
        this.useCase = firstLaunchUseCase;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Marks the call as a resumption for the suspending method.
        this.label |= Integer.MIN_VALUE;
        Object objLoadFirstLaunchFlag = this.useCase.loadFirstLaunchFlag(this);
        // The suspension marker passes through unchanged; any finished value is wrapped in i30.r_2
        // before it is returned.
        return objLoadFirstLaunchFlag == n30.a_2.COROUTINE_SUSPENDED ? objLoadFirstLaunchFlag : new i30.r_2(objLoadFirstLaunchFlag);
    }
}
