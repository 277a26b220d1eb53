/*
 * Resumption object for PushTokenFetcher: q stores the value it is resumed with, sets the sign bit
 * of resumeLabel and calls fetchPushToken again with itself.
 */
package app.timeline4;

import java.io.Serializable;

public final class SuspendWithDelegate extends o30.c_2 {
    public final PushTokenFetcher delegate;
    public int resumeLabel;
    public Object result;

    public SuspendWithDelegate(PushTokenFetcher pushTokenFetcher, o30.c_2 continuation) {
        super(continuation);
        this.delegate = pushTokenFetcher;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        Serializable fetchPushToken = this.delegate.fetchPushToken(this);
        // COROUTINE_SUSPENDED is returned as is; any other value is wrapped in i30.r_2.
        return fetchPushToken == n30.a_2.COROUTINE_SUSPENDED ? fetchPushToken : new i30.r_2(fetchPushToken);
    }
}
