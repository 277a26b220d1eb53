package app.region3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.badge.flow.MutableSharedFlowOwner
import app.badge.flow.SharingDefaults
import app.badge.flow.SuspendStateLambda
import app.analytics.AppStartupReporter
import app.analytics.ScreenTracker
import app.flow3.KeywordSearcher
import app.share.FlowSharing
import app.ranking.UserTab
import app.usertab.AdCardLoader
import app.usertab.TimelineSyncTask
import app.usertab.UserTabFetcher
import app.usertab.UserTabHolder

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

    /**
     * Constructor arguments are exposed as public properties. streamUserTabUseCase is used only to
     * build addedTabs.
     */
    val searchRegionKeywordsOnlyUseCase = searchRegionKeywordsOnlyUseCase
    val addUserTabUseCase = addUserTabUseCase
    val deleteUserTabUseCase = deleteUserTabUseCase
    val errorDialogHandler = errorDialogHandler
    val userPropertyHandler = userPropertyHandler
    val checkAddedTabFlagUseCase = checkAddedTabFlagUseCase

    /**
     * Holds an empty list until the repository emits. It is tied to viewModelScope and ends with
     * the ViewModel.
     */
    val addedTabs =
        MutableSharedFlowOwner.stateIn(
            streamUserTabUseCase.repository.userTabs(),
            viewModelScope,
            SharingDefaults.strategy(2),
            emptyList<UserTab>()
        )
    /**
     * Requests sent here are turned into addedTabsState, which is shared in viewModelScope.
     */
    val tabAddRequests = MutableSharedFlowOwner.sharedFlow(0, 0, null, 7)
    val addedTabsState =
        FlowSharing.share(
            MutableSharedFlowOwner.transform(
                tabAddRequests,
                SuspendStateLambda(null, this, 16)
            ),
            viewModelScope
        )


    /**
     * Both dialog states start as null.
     */
    val addTabDialog = MutableSharedFlowOwner.stateFlow(null)
    val deleteTabDialog = MutableSharedFlowOwner.stateFlow(null)
}
