/*
 * Holds the resume state of a refreshCookies call, with an extra CookieRefresher slot. On resume
 * it stores the result, sets label's sign bit and returns refreshCookies's answer unwrapped.
 */
package app.settings4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of CookieRefresher.refreshCookies. */
public final class WrapAsyncRequest extends ContinuationImpl {
    public Object result;
    public int label;
    public final CookieRefresher outer;
    public CookieRefresher delegate;

    public WrapAsyncRequest(CookieRefresher outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.refreshCookies(this);
    }
}
