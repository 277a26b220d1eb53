package com.ixvano.android.dmenunews.domain.common.throwable

/**
 * DaccountApiException case with no message or cause, for authentication failure.
 */
class DaccountAuthFailedException : DaccountApiException()
