// Stand-in for the d-account sign-in SDK's redirect receiver (the OIDC SDK is not to be had here): with no sign-in flow running, a redirect is dropped.
package com.ixvano.android.openidconnectsdk.auth

import android.app.Activity
import android.os.Bundle
import logging.LogHolder

/**
 * The SDK hands an auth redirect URI on to the activity of the sign-in flow in progress; the stand-in sign-in
 * pages never start a flow, so the URI is logged and dropped, and this activity always finishes.
 */
class RedirectActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogHolder.logger.debug("RedirectActivity: no auth flow in progress, dropped ${intent.data}")
        finish()
    }
}
