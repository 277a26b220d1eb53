/*
 * Carries the state of LaunchHistoryUseCase.loadLaunchHistory across suspensions; q saves the
 * resumed value, flags the label and re-enters loadLaunchHistory with this object.
 */
package app.startup;

public final class MergeContinuation extends o30.c_2 {

    public int label;

    public Object result;

    public final LaunchHistoryUseCase useCase;

    public MergeContinuation(LaunchHistoryUseCase launchHistoryUseCase, o30.c_2 continuation) {
        super(continuation);
        this.useCase = launchHistoryUseCase;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Marks the call as a resumption for the suspending method.
        this.label |= Integer.MIN_VALUE;
        Object objLoadLaunchHistory = this.useCase.loadLaunchHistory(this);
        // The suspension marker passes through unchanged; any finished value is wrapped in i30.r_2
        // before it is returned.
        return objLoadLaunchHistory == n30.a_2.COROUTINE_SUSPENDED ? objLoadLaunchHistory : new i30.r_2(objLoadLaunchHistory);
    }
}
