/*
 * State holder for RpCookieSyncRunner.syncAndCheck with one object slot and one int slot. q stores
 * its argument as result, sets the sign bit of label and calls syncAndCheck again with itself.
 */
package account;

public final class SyncAndCheckContinuation extends o30.c_2 {
    public int label;
    public final RpCookieSyncRunner this$0;
    public Object L$0;
    public int I$0;
    public Object result;

    public SyncAndCheckContinuation(RpCookieSyncRunner rpCookieSyncRunner, o30.c_2 continuation) {
        super(continuation);
        this.this$0 = rpCookieSyncRunner;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncAndCheck(this);
    }
}
