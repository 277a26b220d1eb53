package app.ui.usertab

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutine.LaunchedTaskLambda
import app.analytics.AppStartupReporter
import app.analytics.ScreenTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.ranking.UserTab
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
    val userTabType = requireNotNull(stateHandle.get<AccessibleView>("user_tab_type"))
    val tabs = ArrayList<UserTab>()
    private val events = MutableSharedFlow<UserTabListEvent>()
    /**
     * Starts null, so the first Loaded state carries no selected tab.
     */
    private val refreshRequests = MutableStateFlow<UserTab?>(null)
    private val selectionRequests = MutableStateFlow<Unit?>(null)
    private val userTabsState = streamUserTabUseCase.repository.streamUserTabs().stateIn(viewModelScope, a70.p1_2.a, emptyList())
    /**
     * Holds UserTabListUiStateInitial until combine produces its first Loaded value.
     */
    val uiState = combine(userTabsState, refreshRequests, UserTabLambda(this, null, 0) as suspend (List<UserTab>, UserTab?) -> Loaded).stateIn(viewModelScope, a70.p1_2.a, UserTabListUiStateInitial)
    init {
        // Starts with the view model; viewModelScope cancels it when the view model is cleared.
        viewModelScope.launch(block = LaunchedTaskLambda(this, null, 18) as suspend CoroutineScope.() -> Unit)
    }
    companion object
}
