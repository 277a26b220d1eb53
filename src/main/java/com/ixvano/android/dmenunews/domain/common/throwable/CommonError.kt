package com.ixvano.android.dmenunews.domain.common.throwable

/**
 * Single shared instance; its stack trace is captured once, at first initialization.
 */
data object CommonError : ApiException("CommonError")
