package com.ixvano.android.dmenunews.domain.common.throwable

/**
 * errorCode stays null unless the caller supplies one. The message defaults to "NetworkError".
 */
class NetworkErrorException(message: String = "NetworkError", val errorCode: Int? = null) :
    ApiException(message) {

    /**
     * The form most callers use: [errorCode] (1 HTTP error status, 6 retries used up, 7 host
     * unreachable or timed out), [detail] as the message, and [cause], the HTTP status behind it.
     */
    constructor(errorCode: Int, detail: String?, cause: Int?) : this(detail ?: "NetworkError", errorCode)
}
