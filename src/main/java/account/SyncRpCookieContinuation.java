/*
 * Carries state for RpCookieFetcher.syncRpCookie in saved boolean, int and fetcher slots. q stores
 * its argument in result, sets the top bit of label and re-enters syncRpCookie with false and
 * itself.
 */
package account;

public final class SyncRpCookieContinuation extends o30.c_2 {
    public int label;
    public final RpCookieFetcher this$0;
    public boolean z$0;
    public int I$0;
    public RpCookieFetcher L$0;
    public Object result;

    public SyncRpCookieContinuation(RpCookieFetcher rpCookieFetcher, o30.c_2 continuation) {
        super(continuation);
        this.this$0 = rpCookieFetcher;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncRpCookie(false, this);
    }
}
