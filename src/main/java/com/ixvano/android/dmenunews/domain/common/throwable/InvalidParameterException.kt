package com.ixvano.android.dmenunews.domain.common.throwable

/**
 * ApiException "ParamsError"; its name matches java.security.InvalidParameterException, so check
 * imports.
 */
class InvalidParameterException : ApiException("ParamsError")
