package com.ixvano.android.dmenunews.domain.account.throwable

/**
 * サービスへの連携時の例外.
 */
class ServiceConnectionException : Exception()
