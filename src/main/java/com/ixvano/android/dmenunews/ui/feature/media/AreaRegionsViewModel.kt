/*
 * Exposes area-region UI state as a StateFlow that starts at AreaRegionsUiState.Initial and is fed
 * by an OperatorFlow over refresh events. It then launches a startup coroutine once construction
 * is done.
 */
package com.ixvano.android.dmenunews.ui.feature.media

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import flows.OperatorFlow

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import media.AreaRegionsStartup
import media.AreaRegionsUiState

import usecase.GetMediaCategoryGroupsUseCase

class AreaRegionsViewModel(
    private val getMediaCategoryGroupsUseCase: GetMediaCategoryGroupsUseCase
) : ViewModel() {

    private val refreshEvents = MutableSharedFlow<Unit>()

    val regions =
        OperatorFlow(refreshEvents, 12, this).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            AreaRegionsUiState.Initial
        )

    init {
        // The init block sits after both fields, so the startup block receives a ViewModel whose
        // flows are already built.
        viewModelScope.launch(block = AreaRegionsStartup(this, null))
    }
}
