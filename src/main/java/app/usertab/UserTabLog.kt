package app.usertab

import logging.LogHolder

/** Logs the message built by [message] at verbose level. */
internal inline fun logTrace(message: () -> String) = LogHolder.logger.logTrace(message())

/** Logs the message built by [message] at error level. */
internal inline fun logError(message: () -> String) = LogHolder.logger.logError(message())
