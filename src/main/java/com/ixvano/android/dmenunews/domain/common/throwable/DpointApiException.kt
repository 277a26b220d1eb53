package com.ixvano.android.dmenunews.domain.common.throwable

/**
 * Sealed, so subclasses must live in this package and module, keeping when exhaustive.
 */
sealed class DpointApiException : Exception()
