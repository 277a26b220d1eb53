/*
 * ApiException whose message is always the fixed text "DataError".
 */
package com.ixvano.android.dmenunews.domain.common.throwable

class BadApiResponseException : ApiException("DataError")
