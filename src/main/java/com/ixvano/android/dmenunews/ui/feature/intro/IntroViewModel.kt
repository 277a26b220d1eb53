/*
 * Updates the accepted-terms version through its use case, shows an error dialog if that fails,
 * and hands the Result back to the caller.
 */
package com.ixvano.android.dmenunews.ui.feature.intro

import androidx.lifecycle.ViewModel

import appstate.UpdateAcceptTermsVersionUseCase

import handler.ErrorDialogHandler

/**
 * はじめにのViewModelです。
 */
class IntroViewModel(
    private val updateAcceptTermsVersionUseCase: UpdateAcceptTermsVersionUseCase,
    private val errorDialogHandler: ErrorDialogHandler
) : ViewModel() {

    /**
     * 規約同意バージョンの更新処理です。失敗時はエラーダイアログを表示します。
     */
    suspend fun updateAcceptTermsVersion(): Result<Unit> {
        // onFailure returns the same Result, so callers still see the failure.
        return updateAcceptTermsVersionUseCase().onFailure {
            errorDialogHandler.show(null)
        }
    }
}
