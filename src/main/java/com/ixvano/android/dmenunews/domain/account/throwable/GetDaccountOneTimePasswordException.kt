package com.ixvano.android.dmenunews.domain.account.throwable

/**
 * ワンタイムパスワード取得時例外.
 */
class GetDaccountOneTimePasswordException : DaccountSettingAppException()
