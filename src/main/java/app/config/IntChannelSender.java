/*
 * Adapter that takes an int result and routes it by kind, either to a result channel held by the
 * target or to a reporting callback after a shared counter is synced.
 */
package app.config;

import app.auth.AuthSessionHelper;
import app.auth.IntResultCallback;
import app.auth.ResultReportingIntCallback;

import coroutines.ResultChannel;

import holders.AuthResultHolder;

import results.ResultCompanion;
import results.Result;

// Receives an int result and forwards it to either a result channel or a reporting callback
public final class IntChannelSender implements IntResultCallback {

    /**
     * 0 means the target is an AuthResultHolder; any other value means a
     * ResultReportingIntCallback, and a target of the wrong type throws ClassCastException at the
     * cast.
     */
    public final int kind;

    public final Object target;

    public IntChannelSender(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onResult(int i) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ResultChannel resultChannel = ((AuthResultHolder) obj).channel;
                ResultCompanion companion = Result.Companion;
                resultChannel.send(Integer.valueOf(i));
                return;
            default:
                ResultReportingIntCallback resultReportingIntCallback = (ResultReportingIntCallback) obj;
                // requestCount is set from requestCounter before the callback runs, so the
                // callback already sees the updated value.
                AuthSessionHelper.requestCount = AuthSessionHelper.requestCounter;
                resultReportingIntCallback.onResult(i);
                return;
        }
    }
}
