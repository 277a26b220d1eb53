// Stand-in for the d-account sign-in SDK's AuthorizationManager (the OIDC SDK is not to be had here): it holds the application context and reads no sign-in result.
package authsdk

import android.content.Context
import timber.log.Timber

/**
 * Holds the application context the SDK's helpers are built from ([current] for the static
 * callers). There is no sign-in service behind it, so a result string handed to [extractData]
 * carries no tokens to keep.
 */
class AuthorizationManager(val appContext: Context) {

    init {
        current = appContext
    }

    /**
     * The SDK reads the access tokens of a finished sign-in from [data]; with no sign-in service
     * none are kept, the string is only logged.
     */
    fun extractData(data: String) {
        Timber.d("authorization result: %s", data)
    }

    companion object {
        /** The context of the last manager built; set before any activity is injected. */
        @JvmStatic
        lateinit var current: Context
    }
}
