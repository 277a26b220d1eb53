package com.ixvano.android.dmenunews.domain.common.throwable

/**
 * Sealed, so a `when` over its subclasses can be exhaustive; not IOException.
 */
sealed class DaccountApiException : Exception()
