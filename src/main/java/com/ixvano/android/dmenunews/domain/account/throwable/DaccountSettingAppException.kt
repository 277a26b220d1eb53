package com.ixvano.android.dmenunews.domain.account.throwable

/**
 * dアカウント設定アプリ例外基底クラス.
 */
sealed class DaccountSettingAppException : Exception()
