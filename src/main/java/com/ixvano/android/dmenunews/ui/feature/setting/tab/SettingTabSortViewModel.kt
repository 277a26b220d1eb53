/*
 * Holds the lists for the tab-sorting settings screen as StateFlows: the user's saved tabs
 * streamed from a use case, a local tab list that starts empty, and a screen state that starts at
 * SettingTabSortUiState.Empty.
 */
package com.ixvano.android.dmenunews.ui.feature.setting.tab

import an.Tab
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ap.SettingTabSortUiState
import cn.DeleteUserTabUseCase
import cn.GetDefaultTabsUseCase
import cn.StreamUserTabUseCase
import cn.UpdateUserTabUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import on.ErrorDialogHandler
import on.UserPropertyHandler

@HiltViewModel
class SettingTabSortViewModel @Inject constructor(
    private val streamUserTabUseCase: StreamUserTabUseCase,
    private val getDefaultTabsUseCase: GetDefaultTabsUseCase,
    private val deleteUserTabUseCase: DeleteUserTabUseCase,
    private val updateUserTabUseCase: UpdateUserTabUseCase,
    private val errorDialogHandler: ErrorDialogHandler,
    private val userPropertyHandler: UserPropertyHandler
) : ViewModel() {

    private val _errorFlow = MutableStateFlow<Throwable?>(null)
    private val tabsFlow = MutableStateFlow<List<Tab>>(emptyList())
    val tabs: StateFlow<List<Tab>> = tabsFlow
    private val stateFlow = MutableStateFlow(SettingTabSortUiState.Empty)
    val state: StateFlow<SettingTabSortUiState> = stateFlow

    /**
     * Shared from the stream while collected and for 5 seconds after the last collector leaves;
     * holds an empty list until the stream first emits.
     */
    val userTabs: StateFlow<List<Tab>> =
        streamUserTabUseCase()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Recomputes when either the tab list or the error changes, but always yields the tab list and
     * ignores the error value.
     */
    val uiState: StateFlow<List<Tab>> = combine(tabs, _errorFlow) { currentTabs, _ ->
        currentTabs
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Matches by id only, against the latest cached userTabs value; until a collector starts
     * userTabs that value is an empty list, so this returns false.
     */
    fun containsTab(tab: Tab): Boolean = userTabs.value.any { it.id == tab.id }
}
