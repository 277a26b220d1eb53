package com.ixvano.android.dmenunews.domain.common.throwable

/**
 * Shares message "ServiceFinishedError" with ServiceFinishedException; distinguish by type, not
 * message.
 */
class ForceUpdateException : ApiException("ServiceFinishedError")
