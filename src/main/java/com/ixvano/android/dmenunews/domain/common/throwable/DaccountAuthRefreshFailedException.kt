package com.ixvano.android.dmenunews.domain.common.throwable

/**
 * DaccountApiException case with no message, for a failed authentication refresh.
 */
class DaccountAuthRefreshFailedException : DaccountApiException()
