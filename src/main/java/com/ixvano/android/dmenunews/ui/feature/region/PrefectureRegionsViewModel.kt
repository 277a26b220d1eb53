/*
 * Loads prefectures for one area whose id is read from saved state. At creation, loadPrefectures
 * runs on a state flow that starts as Loading. prefectures exposes that same mutable flow
 * instance.
 */
package com.ixvano.android.dmenunews.ui.feature.region

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import argument.RegionIdArgument
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import regions.SearchPrefectureByRegionIdUseCase
import regionui.PrefecturesUiState

class PrefectureRegionsViewModel(
    private val searchPrefectureByRegionIdUseCase: SearchPrefectureByRegionIdUseCase,
    stateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Throws IllegalArgumentException when "area_region_id" is absent, before init launches the
     * load.
     */
    val areaRegionId = requireNotNull(stateHandle.get<RegionIdArgument>("area_region_id")).regionId
    private val prefecturesState = MutableStateFlow<PrefecturesUiState>(PrefecturesUiState.Loading)

    val prefectures: MutableStateFlow<PrefecturesUiState> = prefecturesState

    init {
        viewModelScope.launch {
            prefecturesState.loadPrefectures(
                areaRegionId = areaRegionId,
                searchPrefectureByRegionIdUseCase = searchPrefectureByRegionIdUseCase,
            )
        }
    }

    companion object
}
