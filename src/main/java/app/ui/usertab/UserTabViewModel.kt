package app.ui.usertab

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AppStartupReporter
import app.analytics.ScreenTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.ranking.UserTab
import app.tabtype.UserTabType
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabAddedKeyword
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabAddedRegion
import app.usertab.AdCardLoader
import app.usertab.TimelineSyncTask
import app.usertab.UserTabFetcher
import app.usertab.UserTabHolder

internal class UserTabViewModel(
    streamUserTabUseCase: UserTabHolder,
    private val addUserTabUseCase: AdCardLoader,
    private val deleteUserTabUseCase: TimelineSyncTask,
    private val errorDialogHandler: ScreenTracker,
    private val userPropertyHandler: AppStartupReporter,
    stateHandle: SavedStateHandle,
    private val checkAddedTabFlagUseCase: UserTabFetcher
) : ViewModel() {
    /**
     * Construction throws IllegalArgumentException when the saved state lacks user_tab_type.
     */
    val userTabType = requireNotNull(stateHandle.get<UserTabType>("user_tab_type"))
    val tabs = ArrayList<UserTab>()
    private val events = MutableSharedFlow<UserTabListEvent>()
    /**
     * Starts null, so the first Loaded state carries no selected tab.
     */
    private val refreshRequests = MutableStateFlow<UserTab?>(null)
    private val selectionRequests = MutableStateFlow<Unit?>(null)
    private val userTabsState = streamUserTabUseCase().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /**
     * Holds UserTabListUiStateInitial until combine produces its first Loaded value.
     */
    val uiState = combine(userTabsState, refreshRequests) { userTabs, selectedTab ->
        // UserTabLambda kind 0, inline. The list is filled only once, from the first non-empty emission, so a
        // deleted tab stays listed (unselected) and can be added back; later emissions only recompute selection.
        if (tabs.isEmpty()) {
            tabs.addAll(when (userTabType) {
                UserTabType.REGION -> userTabs.filter { it.id.id.startsWith("region_") }
                UserTabType.KEYWORD -> userTabs.filter { val k = it.id.id; k.startsWith("keyword_") || k.startsWith("fenmetia_") || k.startsWith("subs_") }
            })
        }
        Loaded(tabs.mapTo(ArrayList(tabs.size)) { UserTabWithSelectedState(it, userTabs.any { u -> u.id.id == it.id.id }) }, selectedTab)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, UserTabListUiStateInitial)
    init {
        // Starts with the view model; viewModelScope cancels it when the view model is cleared.
        // The events are handled one at a time: an added tab goes in at position 1 and becomes the selected tab; a
        // failure shows the error dialog.
        viewModelScope.launch {
            events.collect { event ->
                when (event) {
                    is UserTabListEvent.Add -> addUserTabUseCase(event.userTab, 1)
                        .onSuccess { refreshRequests.value = event.userTab }
                    is UserTabListEvent.Delete -> deleteUserTabUseCase(event.userTab.id)
                }.onFailure {
                    errorDialogHandler.show(if (userTabType == UserTabType.REGION) SettingTabAddedRegion else SettingTabAddedKeyword, null)
                }
            }
        }
    }

    /** A row's tap: a selected (added) tab is deleted, an unselected one added again. */
    fun onUserTabSelection(tab: UserTabWithSelectedState) {
        viewModelScope.launch {
            events.emit(if (tab.isSelected) UserTabListEvent.Delete(tab.userTab) else UserTabListEvent.Add(tab.userTab))
        }
    }
    companion object
}
