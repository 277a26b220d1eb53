/*
 * Listener whose execution-ID and ID-induction callbacks ignore their arguments, while the
 * one-time-token callback always ends by throwing a NullPointerException.
 */
package app.auth;

import com.ixvano.android.openidconnectsdk.auth.AuthenticationBackgroundActivity;

import callback.ResultListener;

import java.util.List;

public final class StubCallback extends ResultListener {
    @Override
    public final void onExecutionIdUpdated(int result, int i2, String str) {
    }

    @Override
    public final void onOneTimeTokenReceived(int result, String str, String str2) {
        List list = AuthenticationBackgroundActivity.D0;
        throw null;
    }

    @Override
    public final void onIdInductionSet(int result, String str) {
    }
}
