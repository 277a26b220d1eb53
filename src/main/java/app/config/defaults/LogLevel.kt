package app.config.defaults

import android.util.Log

/**
 * Log levels of the Allox SDK, least to most verbose. A level writes the messages at or below it.
 * appCompatSwitch is 0 for the levels a release build may default to.
 */
enum class LogLevel(val appCompatSwitch: Int) {
    NONE(0),
    ERROR(0),
    WARN(1),
    INFO(1),
    DEBUG(1);

    fun logDebug(message: String) {
        if (this >= DEBUG) Log.d(TAG, message)
    }

    fun logInfo(message: String) {
        if (this >= INFO) Log.i(TAG, message)
    }

    fun logWarn(message: String) {
        if (this >= WARN) Log.w(TAG, message)
    }

    fun logError(message: String?, cause: Throwable?) {
        if (this >= ERROR) Log.e(TAG, message, cause)
    }

    private companion object {
        const val TAG = "Allox"
    }
}
