/*
 * Carries the state of ServiceStatusUseCase.loadServiceStatus across suspensions; q saves the
 * resumed value, flags the label and re-enters loadServiceStatus with this object.
 */
package app.startup;

public final class ParseContinuation extends o30.c_2 {

    public int label;

    public Object result;

    public final ServiceStatusUseCase useCase;

    public ParseContinuation(ServiceStatusUseCase serviceStatusUseCase, o30.c_2 continuation) {
        super(continuation);
        this.useCase = serviceStatusUseCase;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Marks the call as a resumption for the suspending method.
        this.label |= Integer.MIN_VALUE;
        Object objLoadServiceStatus = this.useCase.loadServiceStatus(this);
        // The suspension marker passes through unchanged; any finished value is wrapped in i30.r_2
        // before it is returned.
        return objLoadServiceStatus == n30.a_2.COROUTINE_SUSPENDED ? objLoadServiceStatus : new i30.r_2(objLoadServiceStatus);
    }
}
