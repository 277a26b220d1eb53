package tabs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.usertab.UserTabHolder
import app.usertab.RetryDefaultTabUseCase
import app.usertab.TimelineSyncTask
import app.usertab.ResetTabsUseCase
import app.usertab.CacheClearTask
import app.usertab.ClearUserTabsUseCase
import app.analytics.ScreenTracker
import app.analytics.AppStartupReporter
import app.ranking.UserTab
import app.ranking.DefaultTab
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class TabsViewModel(
    val streamUserTabUseCase: UserTabHolder,
    val getDefaultTabsUseCase: RetryDefaultTabUseCase,
    val deleteUserTabUseCase: TimelineSyncTask,
    val updateUserTabUseCase: ResetTabsUseCase,
    val setMovedTabFlagUseCase: CacheClearTask,
    val setAddedDefaultTabFlagUseCase: ClearUserTabsUseCase,
    val errorDialogHandler: ScreenTracker,
    val userPropertyHandler: AppStartupReporter
) : ViewModel() {

    val userTabsFlow = MutableStateFlow<List<UserTab>>(emptyList())

    /**
     * The default tabs (null until loaded); combinedTabs keeps those not among the user tabs.
     */
    val defaultTabsFlow = MutableStateFlow<List<DefaultTab>?>(null)

    val addedTabsFlow = MutableStateFlow<List<UserTab>>(emptyList())

    /**
     * This is the same MutableStateFlow instance, not a copy, so writes through either name are
     * seen by both.
     */
    val userTabsFlow2 = addedTabsFlow

    val selectionFlow = MutableStateFlow<UserTab?>(null)

    /**
     * Same instance as selectionFlow.
     */
    val selectedTabFlow = selectionFlow

    /**
     * The user tabs streamed from [streamUserTabUseCase].
     */
    val tabs = streamUserTabUseCase()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Combines [userTabsFlow2] with [defaultTabsFlow].
     */
    val combinedTabs = combine(
        userTabsFlow2,
        defaultTabsFlow,
        // A null list gives an empty result; otherwise defaults keep their order, minus ids already in sets.
        { sets, defaults -> (defaults ?: emptyList()).filter { default -> sets.none { it.id == default.id } } }
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000), initialValue = emptyList()
    )

    /**
     * Only ids are compared. The result is false until tabs receives its first streamed value,
     * because it starts as an empty list.
     */
    fun containsTab(tab: UserTab): Boolean {
        val tabs = tabs.value
        for (element in tabs) {
            if (element.id == tab.id) return true
        }
        return false
    }

    /**
     * Saves the reordered user tabs (which clears the GENRE_TOP timeline cache) and then marks the tab order as
     * edited; a failed save skips the mark.
     */
    fun handleTabSort(sorted: List<UserTab>) {
        viewModelScope.launch {
            updateUserTabUseCase.resetTabs(sorted).onSuccess { setMovedTabFlagUseCase() }
        }
    }
}
