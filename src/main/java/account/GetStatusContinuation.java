/*
 * Holds saved state for AccountStatusReader.getStatus. q keeps the received value in result, sets
 * the sign bit of label, and calls getStatus with itself, returning its result.
 */
package account;

public final class GetStatusContinuation extends o30.c_2 {
    public int label;
    public final AccountStatusReader this$0;
    public AccountStatusReader L$0;
    public Object result;

    public GetStatusContinuation(AccountStatusReader accountStatusReader, o30.c_2 continuation) {
        super(continuation);
        this.this$0 = accountStatusReader;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getStatus(this);
    }
}
