/*
 * Resumption frame for FortuneCookieSync.syncCookies: invokeSuspend stores the delivered value in
 * result, marks label and calls syncCookies with itself, while value, state and cookieSync are
 * public slots that stay on the frame between calls.
 */
package app.continuation;

import java.io.Serializable;

public final class SerializableSuspendContinuation extends o30.ContinuationImpl {
    public Serializable value;
    public FortuneCookieSync cookieSync;
    public int label;
    public final FortuneCookieSync owner;
    public Object result;
    public Serializable state;

    public SerializableSuspendContinuation(FortuneCookieSync fortuneCookieSync, o30.ContinuationImpl continuation) {
        super(continuation);
        this.owner = fortuneCookieSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncCookies(this);
    }
}
