/*
 * Asks the use case to record that the current terms version was accepted, shows the shared error
 * dialog with no message if that fails, and returns the use case's result.
 */
package com.ixvano.android.dmenunews.ui.feature.terms

import androidx.lifecycle.ViewModel

import termsusecase.UpdateAcceptTermsVersionUseCase

import errordialog.ErrorDialogHandler

class TermsViewModel(
    private val updateAcceptTermsVersionUseCase: UpdateAcceptTermsVersionUseCase,
    val errorDialogHandler: ErrorDialogHandler
) : ViewModel() {
    suspend fun acceptTerms() = updateAcceptTermsVersionUseCase()
        .onFailure { errorDialogHandler.show(null) }
}
