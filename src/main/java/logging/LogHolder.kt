package logging

import timber.log.Timber

/**
 * The app's log holder: [logger] hands each call to the trees planted in Timber.
 * A call without arguments logs nothing; a Throwable first argument is logged with the rest as message.
 */
object LogHolder {

    @JvmField
    val logger: AppLogger = AppLogger()

    /** The planted trees. */
    @JvmStatic
    val loggers: List<Timber.Tree>
        get() = Timber.forest()

    @JvmStatic
    fun get(): AppLogger = logger

    @JvmStatic
    fun log(vararg args: Any?) = logger.log(*args)

    class AppLogger {
        fun log(vararg args: Any?) = write(android.util.Log.DEBUG, args)
        fun debug(vararg args: Any?) = write(android.util.Log.DEBUG, args)
        fun logDebug(vararg args: Any?) = write(android.util.Log.DEBUG, args)
        fun trace(vararg args: Any?) = write(android.util.Log.VERBOSE, args)
        fun logTrace(vararg args: Any?) = write(android.util.Log.VERBOSE, args)
        fun logVerbose(vararg args: Any?) = write(android.util.Log.VERBOSE, args)
        fun warn(vararg args: Any?) = write(android.util.Log.WARN, args)
        fun error(vararg args: Any?) = write(android.util.Log.ERROR, args)
        fun logError(vararg args: Any?) = write(android.util.Log.ERROR, args)

        /** Nothing is buffered: each call is written at once. */
        fun flushAll() = Unit

        private fun write(priority: Int, args: Array<out Any?>) {
            if (args.isEmpty()) return
            val error = args[0] as? Throwable
            val message = (if (error != null) args.drop(1) else args.toList()).joinToString(" ")
            Timber.log(priority, error, message)
        }
    }
}
