/*
 * Loads the area list once, at creation, into a state flow that starts as Loading. The load runs
 * as loadAreas called on that flow, with the use case and error handler passed in. Because areas
 * exposes the same MutableStateFlow instance, whoever holds areas can also write to it.
 */
package com.ixvano.android.dmenunews.ui.feature.region

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import handler.ErrorDialogHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import regions.GetAreasUseCase
import regionui.AreasUiState

class AreaRegionsViewModel(
    private val getAreasUseCase: GetAreasUseCase,
    private val errorDialogHandler: ErrorDialogHandler
) : ViewModel() {
    private val areasState = MutableStateFlow<AreasUiState>(AreasUiState.Loading)

    val areas: MutableStateFlow<AreasUiState> = areasState

    init {
        viewModelScope.launch {
            areasState.loadAreas(
                getAreasUseCase = getAreasUseCase,
                errorDialogHandler = errorDialogHandler,
            )
        }
    }
}
