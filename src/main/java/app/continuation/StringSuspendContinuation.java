/*
 * Resumption frame for FortuneCookieSync.isSameFortuneCode: invokeSuspend records the delivered
 * value, marks label and re-enters that method with a null argument, while code and cookieSync
 * stay on the frame between calls.
 */
package app.continuation;

public final class StringSuspendContinuation extends o30.ContinuationImpl {
    public FortuneCookieSync cookieSync;
    public int label;
    public final FortuneCookieSync owner;
    public String code;
    public Object result;

    public StringSuspendContinuation(FortuneCookieSync fortuneCookieSync, o30.ContinuationImpl continuation) {
        super(continuation);
        this.owner = fortuneCookieSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.isSameFortuneCode(null, this);
    }
}
