/*
 * Builds the location-based region list. At creation it queues one lookup request, runs the
 * location use case for the latest request, and combines the result with the user's tabs and the
 * selected location into locationsState, which is typed as Any and starts as
 * LocationsUiState.Loading. Only the newest lookup's flow is collected, because flatMapLatest
 * cancels the previous one. buildLocationItem separately pairs a location with whether it is
 * followed.
 */
package com.ixvano.android.dmenunews.ui.feature.region

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import handler.ErrorDialogHandler
import handler.UserPropertyHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import location.LocationModel
import locationusecase.GetLocationUseCase
import regionui.LocationItemState
import regionui.LocationsUiState
import tabmodel.UserTabsModel
import usertab.AddUserTabUseCase
import usertab.DeleteUserTabUseCase
import usertab.StreamUserTabUseCase

class LocationsViewModel(
    private val getLocationUseCase: GetLocationUseCase,
    streamUserTabUseCase: StreamUserTabUseCase,
    private val addUserTabUseCase: AddUserTabUseCase,
    private val deleteUserTabUseCase: DeleteUserTabUseCase,
    private val errorDialogHandler: ErrorDialogHandler,
    private val userPropertyHandler: UserPropertyHandler,
) : ViewModel() {
    private val locationSearchEvents: MutableSharedFlow<Unit>
    private val selectedLocationState: MutableStateFlow<LocationModel?>
    val locationsState: StateFlow<Any>

    init {
        val userTabsState = streamUserTabUseCase()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
        // Replay of one: a lookup request emitted before the Eagerly-started stateIn subscribes is
        // kept.
        locationSearchEvents = MutableSharedFlow(replay = 1)
        // tryEmit never suspends, and with a replay slot it stores the value even when no
        // collector exists, so this first lookup is not lost.
        locationSearchEvents.tryEmit(Unit)
        // Location results start as a successful empty result until the first lookup completes
        val locationResults = locationSearchEvents
            .flatMapLatest { getLocationUseCase() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, Result.success(null))
        selectedLocationState = MutableStateFlow(null)
        // Because every input is a StateFlow, combine emits as soon as it is collected, pairing
        // the lookup Result with the current tabs and the selected location, which is null until
        // set.
        locationsState = combine(
            locationResults,
            userTabsState,
            selectedLocationState,
            ::Triple,
        ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), LocationsUiState.Loading)
    }

    /**
     * The result is derived purely from its arguments. A location whose locationId equals some
     * tab's category.id gets isFollowing = true. An empty tab list, or a list with no matching id,
     * gives false.
     */
    fun buildLocationItem(
        location: LocationModel,
        userTabs: List<UserTabsModel>,
    ): LocationItemState {
        val isFollowing = userTabs.any { tab ->
            tab.category.id == location.locationId
        }
        return LocationItemState(location = location, isFollowing = isFollowing)
    }
}
