/*
 * Two-argument counterpart of the int adapter: an int result plus a map is either sent to the
 * target holder's channel as one Pair or handed to a reporting callback.
 */
package app.config;

import app.auth.AuthCallback;
import app.auth.AuthSessionHelper;
import app.auth.ResultReportingCallback;

import channels.ChannelHolder;

import coroutines.ResultChannel;

import java.util.Map;

import kotlin.Pair;

import results.ResultCompanion;
import results.Result;

// Receives an int result with a parameter map and forwards it to either a result channel or a reporting callback
public final class IntMapChannelSender implements AuthCallback {

    /**
     * 0 routes to a ChannelHolder target; every other value treats the target as a
     * ResultReportingCallback, and a target of the wrong type throws ClassCastException.
     */
    public final int kind;

    public final Object target;

    public IntMapChannelSender(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onResult(int i, Map map) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ResultChannel resultChannel = ((ChannelHolder) obj).channel;
                ResultCompanion companion = Result.Companion;
                // Boxes the int and pairs it with the map as received, so a null map passes
                // through.
                resultChannel.send(new Pair(Integer.valueOf(i), map));
                return;
            default:
                ResultReportingCallback resultReportingCallback = (ResultReportingCallback) obj;
                AuthSessionHelper.requestCount = AuthSessionHelper.requestCounter;
                resultReportingCallback.onResult(i, map);
                return;
        }
    }
}
