/*
 * Builds the list of library licenses once, when the object is created, and exposes it with a load
 * state. loadLicenses reads the libraries from the use case's repository. It turns each library
 * into a LicenseItem, joining developer names and license names with commas and using empty text
 * for missing names. It then either publishes the list and sets Loaded, or sets Error with the
 * thrown exception.
 */
package com.ixvano.android.dmenunews.ui.feature.license

import androidx.lifecycle.ViewModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import license.GetLicensesUseCase

import licensemodel.LicenseItem

import licenseui.LicenseUiState

/**
 * ライセンス画面のViewModelです。
 */
class LicenseViewModel(
    private val getLicensesUseCase: GetLicensesUseCase,
) : ViewModel() {

    /**
     * Starts as an empty list, so observers see no entries until loading succeeds.
     */
    private val licensesFlow: MutableStateFlow<ImmutableList<LicenseItem>> = MutableStateFlow(persistentListOf())
    public val licensesStateFlow: StateFlow<ImmutableList<LicenseItem>> = licensesFlow

    private val uiState: MutableStateFlow<LicenseUiState> = MutableStateFlow(LicenseUiState.Loading)
    public val uiStateFlow: StateFlow<LicenseUiState> = uiState

    init {
        loadLicenses()
    }

    private fun loadLicenses() {
        val licenseRepository = getLicensesUseCase.licenseRepository
        // runCatching stops a failure in reading or mapping from escaping the constructor.
        kotlin.runCatching {
            licenseRepository.libs.libraries.map { library ->
                LicenseItem(
                    name = library.name,
                    developers = library.developers.joinToString(transform = { developer -> developer.name.orEmpty() }),
                    description = library.description ?: "",
                    licenses = library.licenses.joinToString(transform = { license -> license.name.orEmpty() })
                )
            }
        }.apply {
            if (isSuccess) {
                // The list is set before the state becomes Loaded, so a screen reacting to Loaded
                // already finds the data.
                licensesFlow.value = getOrThrow().toImmutableList()
                uiState.value = LicenseUiState.Loaded
            }
            exceptionOrNull()?.also { throwable ->
                uiState.value = LicenseUiState.Error(throwable = throwable)
            }
        }
    }

}
