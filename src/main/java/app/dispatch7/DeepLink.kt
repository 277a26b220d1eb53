package app.dispatch7

import android.net.Uri

/**
 * A deep link waiting for the main screen: opened from inside the app ([Inner]) or handed in from
 * outside ([EasyApi]).
 */
sealed class DeepLink(val uri: Uri) {
    /** When the link was recorded; launch dialogs wait 800 ms from it (LaunchHandler). */
    val lastShownMillis: Long = System.currentTimeMillis()

    /** A recorded link is settled: launch processes stop waiting for it and only keep the delay. */
    fun isBlocking(): Boolean = true

    class Inner(uri: Uri) : DeepLink(uri)

    class EasyApi(uri: Uri) : DeepLink(uri)
}
