package com.ixvano.android.dmenunews.domain.common.throwable

/**
 * Sealed marketing failure root, separate from ApiException and IOException handlers.
 */
sealed class MarketingApiException : Exception()
