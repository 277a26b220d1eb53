/*
 * Carries state for DaccountLoginStatusUseCase.getLoginStatus. q saves its argument in result, ORs
 * Integer.MIN_VALUE into label, and re-enters getLoginStatus with this object, returning whatever
 * that call returns.
 */
package account;

public final class GetLoginStatusContinuation extends o30.c_2 {
    public int label;
    public final DaccountLoginStatusUseCase this$0;
    public DaccountLoginStatusUseCase L$0;
    public Object result;

    public GetLoginStatusContinuation(DaccountLoginStatusUseCase daccountLoginStatusUseCase, o30.c_2 continuation) {
        super(continuation);
        this.this$0 = daccountLoginStatusUseCase;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getLoginStatus(this);
    }
}
