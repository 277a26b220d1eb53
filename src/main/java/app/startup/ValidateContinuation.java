/*
 * Carries the state of LaunchFlagUseCase.loadLaunchFlag across suspensions; q saves the resumed
 * value, flags the label and re-enters loadLaunchFlag with this object.
 */
package app.startup;

public final class ValidateContinuation extends o30.c_2 {

    public int label;

    public Object result;

    public final LaunchFlagUseCase useCase;

    public ValidateContinuation(LaunchFlagUseCase launchFlagUseCase, o30.c_2 continuation) {
        super(continuation);
        this.useCase = launchFlagUseCase;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Marks the call as a resumption for the suspending method.
        this.label |= Integer.MIN_VALUE;
        Object objLoadLaunchFlag = this.useCase.loadLaunchFlag(this);
        // The suspension marker passes through unchanged; any finished value is wrapped in i30.r_2
        // before returning.
        return objLoadLaunchFlag == n30.a_2.COROUTINE_SUSPENDED ? objLoadLaunchFlag : new i30.r_2(objLoadLaunchFlag);
    }
}
