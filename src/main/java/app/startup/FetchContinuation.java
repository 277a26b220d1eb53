/*
 * Carries the state of LaunchDateUseCase.loadLaunchDate across suspensions; q saves the resumed
 * value, flags the label and re-enters loadLaunchDate with this object.
 */
package app.startup;

public final class FetchContinuation extends o30.c_2 {

    public int label;

    public Object result;

    public final LaunchDateUseCase useCase;

    public FetchContinuation(LaunchDateUseCase launchDateUseCase, o30.c_2 continuation) {
        super(continuation);
        this.useCase = launchDateUseCase;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Marks the call as a resumption for the suspending method.
        this.label |= Integer.MIN_VALUE;
        Object objLoadLaunchDate = this.useCase.loadLaunchDate(this);
        // The suspension marker passes through unchanged; any finished value is wrapped in i30.r_2
        // before returning.
        return objLoadLaunchDate == n30.a_2.COROUTINE_SUSPENDED ? objLoadLaunchDate : new i30.r_2(objLoadLaunchDate);
    }
}
