/*
 * Turns web page callbacks from CertificateCheckWebViewModel into a single page state, which
 * starts at InitialPageState. A certificate failure or a finish with a network error emits
 * PageError with the URL and error type, and any other finish emits PageLoaded. StateFlow keeps
 * only the latest value, so the latest callback always wins.
 */
package com.ixvano.android.dmenunews.ui.feature.campaign.past

import campaignpast.InitialPageState
import campaignpast.PageError
import campaignpast.PageLoaded

import certificate.CertificateValidator

import daccount.ResetDaccountLoginStateUseCase

import kotlinx.coroutines.flow.MutableStateFlow

import urlcheck.IsUrlBlackListedUseCase

import webview.CertificateCheckWebViewModel
import webview.LoadedPage
import webview.WebErrorType

class CampaignPastViewModel(
     certificateValidator: CertificateValidator,
     resetDaccountLoginStateUseCase: ResetDaccountLoginStateUseCase,
     isUrlBlackListedUseCase: IsUrlBlackListedUseCase,
) : CertificateCheckWebViewModel(
    certificateValidator = certificateValidator,
    resetDaccountLoginStateUseCase = resetDaccountLoginStateUseCase,
    isUrlBlackListedUseCase = isUrlBlackListedUseCase,
) {
    /**
     * StateFlow skips a value equal to the current one, so two PageLoaded emits in a row notify
     * collectors only once.
     */
    val errorState = MutableStateFlow<Any>(InitialPageState)
    /**
     * An alias for errorState; both names refer to one flow.
     */
    val errorStateFlow = errorState

    override suspend fun onCertificateError(url: String) {
        errorState.emit(
            PageError(
                url = url,
                errorType = WebErrorType.CERTIFICATE_ERROR,
            ),
        )
    }

    /**
     * A clean finish replaces an earlier error: a certificate error followed by a finish with
     * isNetworkError false leaves the state at PageLoaded.
     */
    override suspend fun onPageLoadFinished(url: LoadedPage, isNetworkError: Boolean) {
        if (isNetworkError) {
            errorState.emit(
                PageError(
                    url = url.url,
                    errorType = WebErrorType.NETWORK_ERROR,
                ),
            )
        } else {
            errorState.emit(PageLoaded)
        }
    }
}
