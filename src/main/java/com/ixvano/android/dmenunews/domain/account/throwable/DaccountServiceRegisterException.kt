package com.ixvano.android.dmenunews.domain.account.throwable

/**
 * dアカウント設定アプリ新規登録時例外.
 */
class DaccountServiceRegisterException : DaccountSettingAppException()
