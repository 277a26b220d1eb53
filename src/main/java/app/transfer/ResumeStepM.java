/*
 * Keeps the state of TransferCookieSync.checkLineChanged and, when resumed, calls it again with a
 * null first argument and itself. The helper and tag fields are not written here.
 */
package app.transfer;

public final class ResumeStepM extends o30.c_2 {
    public Object input;
    public int state;
    public TransferCookieSync helper;
    public String tag;
    public final TransferCookieSync cookieSync;

    public ResumeStepM(TransferCookieSync transferCookieSync, o30.c_2 continuation) {
        super(continuation);
        this.cookieSync = transferCookieSync;
    }

    @Override
    public final Object q(Object obj) {
        this.input = obj;
        // Only the top bit is set; 0 becomes Integer.MIN_VALUE.
        this.state |= Integer.MIN_VALUE;
        return this.cookieSync.checkLineChanged(null, this);
    }
}
