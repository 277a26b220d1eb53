package logging

/**
 * Logs the message the block builds, through [LogHolder.logger], at debug level.
 */
inline fun logDebug(message: () -> Any?) = LogHolder.logger.logDebug(message())

/**
 * Logs the message the block builds, through [LogHolder.logger], at error level.
 */
inline fun logError(message: () -> Any?) = LogHolder.logger.logError(message())
