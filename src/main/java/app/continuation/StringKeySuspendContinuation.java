/*
 * Resumption frame for FortuneCookieSync.saveCookies, which invokeSuspend re-enters with two null
 * arguments and this frame after recording the delivered value; text, key and cookieSync are
 * public slots kept on the frame between calls.
 */
package app.continuation;

public final class StringKeySuspendContinuation extends o30.ContinuationImpl {
    public FortuneCookieSync cookieSync;
    public String text;
    public int label;
    public final FortuneCookieSync owner;
    public Object result;
    public String key;

    public StringKeySuspendContinuation(FortuneCookieSync fortuneCookieSync, o30.ContinuationImpl continuation) {
        super(continuation);
        this.owner = fortuneCookieSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveCookies(null, null, this);
    }
}
