package com.ixvano.android.dmenunews.domain.common.throwable

/**
 * Carries no message or cause; only the type identifies this failure.
 */
class DpointAuthFailedException : DpointApiException()
