@file:JvmName("LaunchLog")
package app.dialog.condition

import logging.LogHolder

// The launch processes' log lines, written through the app's log holder.
internal fun logError(message: String) = LogHolder.logger.logError(message)

@JvmName("logErrorOf")
internal fun String.logError() = LogHolder.logger.logError(this)
