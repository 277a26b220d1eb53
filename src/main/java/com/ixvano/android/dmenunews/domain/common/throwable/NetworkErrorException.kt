package com.ixvano.android.dmenunews.domain.common.throwable

/**
 * errorCode stays null unless the caller supplies one. The message defaults to "NetworkError".
 */
class NetworkErrorException(message: String = "NetworkError", val errorCode: Int? = null) :
    ApiException(message)
