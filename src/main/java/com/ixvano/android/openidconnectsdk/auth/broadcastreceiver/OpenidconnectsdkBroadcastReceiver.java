/*
 * Reinitializes the auth session after the app's own package is replaced. On
 * ACTION_MY_PACKAGE_REPLACED it calls initialize with the context and then refreshAuthState; other
 * actions are ignored, and any exception is swallowed.
 */
package com.ixvano.android.openidconnectsdk.auth.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.auth.AuthSessionHelper;

public class OpenidconnectsdkBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
                AuthSessionHelper.initialize(context);
                AuthSessionHelper.refreshAuthState();
            }
        } catch (Exception ignored) {
        }
    }
}
