/*
 * Carries the state of LaunchStateUseCase.loadLaunchState across suspensions; q saves the resumed
 * value, flags the label and re-enters loadLaunchState with this object.
 */
package app.startup;

public final class CacheContinuation extends o30.c_2 {

    public int label;

    public Object result;

    public final LaunchStateUseCase useCase;

    public CacheContinuation(LaunchStateUseCase launchStateUseCase, o30.c_2 continuation) {
        super(continuation);
        this.useCase = launchStateUseCase;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Marks the call as a resumption for the suspending method.
        this.label |= Integer.MIN_VALUE;
        Object objLoadLaunchState = this.useCase.loadLaunchState(this);
        // A suspension marker is returned as is, so the caller suspends too; a finished value is
        // wrapped in i30.r_2.
        return objLoadLaunchState == n30.a_2.COROUTINE_SUSPENDED ? objLoadLaunchState : new i30.r_2(objLoadLaunchState);
    }
}
