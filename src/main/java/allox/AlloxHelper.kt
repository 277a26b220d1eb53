package allox

import app.config.defaults.AppDefaults

/**
 * The Allox SDK's log calls; each writes at the level set in AppDefaults.defaultState.
 */
object AlloxHelper {

    @JvmStatic
    fun logDebug(message: String) = AppDefaults.defaultState.logDebug(message)

    @JvmStatic
    fun logInfo(message: String) = AppDefaults.defaultState.logInfo(message)

    @JvmStatic
    fun logWarn(message: String) = AppDefaults.defaultState.logWarn(message)

    @JvmStatic
    fun logError(message: String?, cause: Throwable?) = AppDefaults.defaultState.logError(message, cause)
}
