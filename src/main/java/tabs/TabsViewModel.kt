package tabs

import app.badge.flow.p1_2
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
import app.ui.usertab.UserTabLambda
import flows.MappedFlow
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
     * The inferred type is MutableStateFlow<Nothing?>, so the value is always null.
     */
    val errorFlow = MutableStateFlow(null)

    val defaultTabsFlow = MutableStateFlow<List<UserTab>>(emptyList())

    /**
     * This is the same MutableStateFlow instance, not a copy, so writes through either name are
     * seen by both.
     */
    val userTabsFlow2 = defaultTabsFlow

    val selectionFlow = MutableStateFlow(WebViewViewModel)

    /**
     * Same instance as selectionFlow.
     */
    val defaultTabsStateFlow = selectionFlow

    /**
     * The user tabs streamed from [streamUserTabUseCase].
     */
    val tabs = MappedFlow(streamUserTabUseCase.repository.streamTabs(), 2)
        .stateIn(viewModelScope, p1_2.a(2), emptyList())

    /**
     * Combines [userTabsFlow2] with [errorFlow].
     */
    val combinedTabs = combine(
        userTabsFlow2,
        errorFlow,
        UserTabLambda(this, 3)
    ).stateIn(
        viewModelScope,
        p1_2.a(2), initialValue = emptyList()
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
}
