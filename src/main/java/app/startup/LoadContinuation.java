/*
 * Carries the state of LaunchInfoUseCase.fetchLaunchInfo across suspensions; q saves the resumed
 * value, flags the label and re-enters fetchLaunchInfo with this object.
 */
package app.startup;

public final class LoadContinuation extends o30.c_2 {

    public int label;

    public Object result;

    public final LaunchInfoUseCase useCase;

    public LoadContinuation(LaunchInfoUseCase launchInfoUseCase, o30.c_2 continuation) {
        super(continuation);
        this.useCase = launchInfoUseCase;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Marks the call as a resumption for the suspending method.
        this.label |= Integer.MIN_VALUE;
        Object objFetchLaunchInfo = this.useCase.fetchLaunchInfo(this);
        // The suspension marker passes through unchanged; any finished value is wrapped in i30.r_2
        // before returning.
        return objFetchLaunchInfo == n30.a_2.COROUTINE_SUSPENDED ? objFetchLaunchInfo : new i30.r_2(objFetchLaunchInfo);
    }
}
