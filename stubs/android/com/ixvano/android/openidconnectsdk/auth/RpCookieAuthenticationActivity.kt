// Stand-in for the d-account sign-in SDK's authentication page (the OIDC SDK is not to be had here): with no sign-in service it answers "cancelled" at once.
package com.ixvano.android.openidconnectsdk.auth

import android.app.Activity
import android.os.Bundle

/**
 * The SDK shows the d-account login page for the request it is started with and returns the
 * tokens; there is no sign-in service behind this stand-in, so it returns RESULT_CANCELED and closes.
 */
class RpCookieAuthenticationActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
