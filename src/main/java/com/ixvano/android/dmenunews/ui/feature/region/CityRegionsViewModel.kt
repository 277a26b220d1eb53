/*
 * Builds the city list for one prefecture, whose id is read from the saved-state arguments. City
 * searches arrive as RegionIdArgument events, each of which runs the search use case, and only the
 * latest search's flow is kept. That result is combined with the user's tabs and the selected city
 * into cityRegionsState, which is typed as Any and starts as CityRegionsUiState.Loading. At
 * creation, loadCityRegions receives the event flow and the selected-city state along with the
 * tab, error and property helpers.
 */
package com.ixvano.android.dmenunews.ui.feature.region

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import argument.RegionIdArgument
import handler.ErrorDialogHandler
import handler.UserPropertyHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import regions.SearchCityByPrefectureIdUseCase
import regionui.CityRegionsUiState
import usertab.AddUserTabUseCase
import usertab.DeleteUserTabUseCase
import usertab.StreamUserTabUseCase

class CityRegionsViewModel(
    private val searchCityByPrefectureIdUseCase: SearchCityByPrefectureIdUseCase,
    streamUserTabUseCase: StreamUserTabUseCase,
    private val addUserTabUseCase: AddUserTabUseCase,
    private val deleteUserTabUseCase: DeleteUserTabUseCase,
    private val errorDialogHandler: ErrorDialogHandler,
    private val userPropertyHandler: UserPropertyHandler,
    stateHandle: SavedStateHandle,
    private val context: Context
) : ViewModel() {
    /**
     * Throws IllegalArgumentException when "prefecture_region_id" is missing, so construction
     * fails before any flow exists.
     */
    val prefectureRegionId = requireNotNull(stateHandle.get<RegionIdArgument>("prefecture_region_id")).regionId
    private val citySearchEvents: MutableSharedFlow<RegionIdArgument>
    private val selectedCityState: MutableStateFlow<CityRegionModel?>
    val cityRegionsState: StateFlow<Any>

    init {
        val userTabsState = streamUserTabUseCase()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
        // This flow has no replay or buffer, so an emit made while no collector is subscribed is
        // dropped rather than queued.
        citySearchEvents = MutableSharedFlow()
        selectedCityState = MutableStateFlow(null)
        // The inner stateIn starts Eagerly, so it keeps collecting search events even when nobody
        // observes cityRegionsState. The outer combine emits only once all three inputs have
        // values; since each is a StateFlow, it emits at once. Before any search completes, it
        // therefore yields (Result.success(null), tabs, null).
        cityRegionsState = combine(
            citySearchEvents
                .flatMapLatest { searchCityByPrefectureIdUseCase(it) }
                // Search results start as a successful empty result until the first search completes
                .stateIn(viewModelScope, SharingStarted.Eagerly, Result.success(null)),
            userTabsState,
            selectedCityState,
            ::Triple
        ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), CityRegionsUiState.Loading)

        // The launch comes after all the fields are assigned, so loadCityRegions never sees an
        // uninitialised flow.
        viewModelScope.launch {
            citySearchEvents.loadCityRegions(
                prefectureRegionId = prefectureRegionId,
                context = context,
                addUserTabUseCase = addUserTabUseCase,
                deleteUserTabUseCase = deleteUserTabUseCase,
                errorDialogHandler = errorDialogHandler,
                userPropertyHandler = userPropertyHandler,
                selectedCityState = selectedCityState,
            )
        }
    }

    companion object
}
