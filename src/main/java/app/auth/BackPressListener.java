/*
 * Forwards each back event delivered through the OnBackInvokedCallback mechanism of Android 13 and
 * later to the held AuthWebViewActivity's onBackPressed, so its existing back handling runs.
 */
package app.auth;

import android.window.OnBackInvokedCallback;

import com.ixvano.android.openidconnectsdk.auth.AuthWebViewActivity;

public final class BackPressListener implements OnBackInvokedCallback {

    public final AuthWebViewActivity activity;

    public BackPressListener(AuthWebViewActivity authWebViewActivity) {
        this.activity = authWebViewActivity;
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        this.activity.onBackPressed();
    }
}
