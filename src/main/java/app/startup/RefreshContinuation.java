/*
 * Carries the state of UpdateCheckUseCase.checkUpdateStatus across suspensions; q saves the
 * resumed value, flags the label and re-enters checkUpdateStatus with this object.
 */
package app.startup;

public final class RefreshContinuation extends o30.c_2 {

    public int label;

    public Object result;

    public final UpdateCheckUseCase useCase;

    public RefreshContinuation(UpdateCheckUseCase updateCheckUseCase, o30.c_2 continuation) {
        super(continuation);
        this.useCase = updateCheckUseCase;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Marks the call as a resumption for the suspending method.
        this.label |= Integer.MIN_VALUE;
        Object objCheckUpdateStatus = this.useCase.checkUpdateStatus(this);
        // The suspension marker passes through unchanged; any finished value is wrapped in i30.r_2
        // before it is returned.
        return objCheckUpdateStatus == n30.a_2.COROUTINE_SUSPENDED ? objCheckUpdateStatus : new i30.r_2(objCheckUpdateStatus);
    }
}
