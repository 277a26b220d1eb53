/*
 * View model for region keyword search. It exposes the user's tabs as a StateFlow and turns each
 * keyword emitted into tabAddRequests into a stream of search results. It also keeps two nullable
 * dialog states for adding and deleting tabs.
 */
package app.region3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AppStartupReporter
import app.analytics.ScreenTracker
import app.flow3.KeywordSearcher
import app.flow.toSharedFlow
import app.ranking.UserTab
import app.usertab.AdCardLoader
import app.usertab.TimelineSyncTask
import app.usertab.UserTabFetcher
import app.usertab.UserTabHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/**
 * 地方キーワード検索画面のViewModel
 */
class KeywordSearchViewModel(
    searchRegionKeywordsOnlyUseCase: KeywordSearcher,
    streamUserTabUseCase: UserTabHolder,
    addUserTabUseCase: AdCardLoader,
    deleteUserTabUseCase: TimelineSyncTask,
    errorDialogHandler: ScreenTracker,
    userPropertyHandler: AppStartupReporter,
    checkAddedTabFlagUseCase: UserTabFetcher,
) : ViewModel() {

    val searchRegionKeywordsOnlyUseCase = searchRegionKeywordsOnlyUseCase
    val addUserTabUseCase = addUserTabUseCase
    val deleteUserTabUseCase = deleteUserTabUseCase
    val errorDialogHandler = errorDialogHandler
    val userPropertyHandler = userPropertyHandler
    val checkAddedTabFlagUseCase = checkAddedTabFlagUseCase

    /**
     * Collects the tab stream only while something observes it, and shows an empty list until the
     * first value arrives.
     */
    val addedTabs =
        streamUserTabUseCase().stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            emptyList<UserTab>()
        )
    /**
     * Has no replay, so a keyword emitted while nothing collects it is not kept.
     */
    val tabAddRequests = MutableSharedFlow<String>()
    /**
     * transformLatest cancels the search for the previous keyword as soon as a new one is emitted,
     * so only the newest keyword's results keep flowing.
     */
    val addedTabsState =
        tabAddRequests.transformLatest { keyword ->
            emitAll(searchRegionKeywordsOnlyUseCase(keyword))
        }.toSharedFlow(viewModelScope)


    /**
     * Null means no dialog is shown. Setting a UserTab opens the matching dialog.
     */
    val addTabDialog = MutableStateFlow<UserTab?>(null)
    val deleteTabDialog = MutableStateFlow<UserTab?>(null)

    /**
     * Clears the add dialog once it has been shown.
     */
    fun showFirstTabAddDialogEnd() {
        addTabDialog.value = null
    }
}
