package com.ixvano.android.dmenunews.domain.common.throwable

/**
 * MarketingApiException case with no message, signalling that logout is needed.
 */
class MarketingNeedLogoutException : MarketingApiException()
