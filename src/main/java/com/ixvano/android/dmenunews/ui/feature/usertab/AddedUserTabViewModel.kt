/*
 * Manages the screen for adding and deleting user tabs of the type passed in saved state. The UI
 * sends Add or Delete events into eventFlow. A collector started in init runs the matching use
 * case and sends a success or failure event back into the same flow, which the UI can observe.
 * uiState merges the streamed tab list with the selected UserTabMeta into one view state.
 */
package com.ixvano.android.dmenunews.ui.feature.usertab

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import errordialog.ErrorDialogHandler

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import sx.i1_2

import usertabui.AddedUserTabInitialState
import usertabui.UserTabType

import usertabusecase.AddUserTabUseCase
import usertabusecase.DeleteUserTabUseCase
import usertabusecase.StreamUserTabUseCase

class AddedUserTabViewModel(
    streamUserTabUseCase: StreamUserTabUseCase,
    private val addUserTabUseCase: AddUserTabUseCase,
    private val deleteUserTabUseCase: DeleteUserTabUseCase,
    private val errorDialogHandler: ErrorDialogHandler,
    stateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Throws IllegalArgumentException when the "user_tab_type" argument is missing, so the screen
     * must always be opened with it.
     */
    internal val userTabType = requireNotNull(stateHandle.get<UserTabType>("user_tab_type"))
    private val tabFlow = streamUserTabUseCase().stateIn(viewModelScope, i1_2.a, emptyList())
    internal val tabList = ArrayList<Any>()
    val eventFlow = MutableSharedFlow<AddedUserTabViewEvent>()
    val stateFlow = MutableStateFlow<UserTabMeta?>(null)
    /**
     * Emits a new view state whenever either the tab list or stateFlow changes, and shows
     * AddedUserTabInitialState until the first combined value arrives.
     */
    val uiState = combine(
        tabFlow,
        stateFlow,
        ::AddedUserTabViewState
    ).stateIn(
        viewModelScope,
        i1_2.a,
        AddedUserTabInitialState
    )

    init {
        viewModelScope.launch {
            // Events run one at a time, so a slow use case call delays every later event; result
            // events sent from here come back to this collector and fall into the else branch.
            eventFlow.collect { event ->
                when (event) {
                    is AddedUserTabViewEvent.Add -> {
                        // The result is emitted from a new coroutine because this collector is
                        // itself a subscriber: emitting inline on a flow with no buffer would
                        // suspend until this collector is free, which never happens.
                        addUserTabUseCase(tabId = event.id)
                            .onSuccess { userTab ->
                                viewModelScope.launch { eventFlow.emit(AddedUserTabViewEvent.UpdateUserTabSuccess(userTab)) }
                            }
                            .onFailure {
                                // Add and Delete failures share one event, UpdateUserTabFail,
                                // which is queued before the error dialog is shown.
                                viewModelScope.launch { eventFlow.emit(AddedUserTabViewEvent.UpdateUserTabFail) }
                                errorDialogHandler.show(null)
                            }
                    }
                    is AddedUserTabViewEvent.Delete -> {
                        deleteUserTabUseCase(userTabId = event.id)
                            .onSuccess {
                                // The success event carries the id that was requested, not a value
                                // returned by the use case.
                                viewModelScope.launch { eventFlow.emit(AddedUserTabViewEvent.DeleteUserTabSuccess(id = event.id)) }
                            }
                            .onFailure {
                                viewModelScope.launch { eventFlow.emit(AddedUserTabViewEvent.UpdateUserTabFail) }
                                errorDialogHandler.show(null)
                            }
                    }
                    else -> Unit
                }
            }
        }
    }

    companion object
}
