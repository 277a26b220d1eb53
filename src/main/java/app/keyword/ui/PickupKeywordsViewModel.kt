/*
 * Holds the state for the pickup keyword screen: a hot flow of the user's tabs, a keyword event
 * stream mapped through the search use case, and two dialog holders that start at null. The add,
 * delete and check-tab use cases, the error dialog handler and the property handler are held as
 * constructor properties.
 */
package app.keyword.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.handler.ErrorDialogHandler
import app.analytics.AppStartupReporter as UserPropertyHandler
import app.search.SearchKeywordsUseCase
import app.usertab.AddUserTabUseCase
import app.usertab.CheckAddedTabFlagUseCase
import app.usertab.DeleteUserTabUseCase
import app.usertab.StreamUserTabUseCase
import app.ranking.UserTab
import app.flow.toSharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

class PickupKeywordsViewModel(
    val searchKeywordsUseCase: SearchKeywordsUseCase,
    streamUserTabUseCase: StreamUserTabUseCase,
    val addUserTabUseCase: AddUserTabUseCase,
    val deleteUserTabUseCase: DeleteUserTabUseCase,
    val errorDialogHandler: ErrorDialogHandler,
    private val userPropertyHandler: UserPropertyHandler,
    val checkAddedTabFlagUseCase: CheckAddedTabFlagUseCase
) : ViewModel() {

    /**
     * The upstream is collected only while subscribers exist, since WhileSubscribed is used with
     * no timeout. Readers see an empty list until the first emission.
     */
    val userTabs: StateFlow<List<UserTab>> = streamUserTabUseCase()
        .stateIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = emptyList())

    /**
     * A default MutableSharedFlow has no replay and no buffer, so emit suspends until every
     * current collector takes the keyword, and a keyword emitted with no collector is dropped. The
     * mapLatest below cancels a search that is still running when a newer keyword arrives.
     */
    val events: MutableSharedFlow<String> = MutableSharedFlow()

    // Each emitted keyword is handed to the view model and the result is shared in its scope.
    val eventState = events
        .mapLatest { keyword -> searchKeywordsUseCase(keyword) }
        .toSharedFlow(viewModelScope)

    /**
     * Both dialog holders are MutableStateFlows, so setting an equal UserTab twice in a row does
     * not emit again.
     */
    val addTabDialogState: MutableStateFlow<UserTab?> = MutableStateFlow(null)

    val deleteTabDialogState: MutableStateFlow<UserTab?> = MutableStateFlow(null)
}
