/*
 * Holds state for RpCookieSyncRunner.runSync in three saved slots, L$0 to L$2. q records the value
 * in result, sets the top bit of label and re-invokes runSync with null and itself.
 */
package account;

public final class RunSyncContinuation extends o30.c_2 {
    public int label;
    public final RpCookieSyncRunner this$0;
    public Object L$0;
    public f70.c_2 L$1;
    public Object L$2;
    public Object result;

    public RunSyncContinuation(RpCookieSyncRunner rpCookieSyncRunner, o30.c_2 continuation) {
        super(continuation);
        this.this$0 = rpCookieSyncRunner;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runSync(null, this);
    }
}
