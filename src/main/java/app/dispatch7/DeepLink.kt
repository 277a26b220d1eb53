package app.dispatch7

import android.net.Uri

/**
 * A deep link waiting for the main screen: opened from inside the app ([Inner]) or handed in from
 * outside ([EasyApi]).
 */
sealed class DeepLink(val uri: Uri) {
    class Inner(uri: Uri) : DeepLink(uri)

    class EasyApi(uri: Uri) : DeepLink(uri)
}
