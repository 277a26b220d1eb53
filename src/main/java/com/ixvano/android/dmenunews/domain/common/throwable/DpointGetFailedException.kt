package com.ixvano.android.dmenunews.domain.common.throwable

/**
 * Also carries no message or cause; told apart from the auth failure by type alone.
 */
class DpointGetFailedException : DpointApiException()
