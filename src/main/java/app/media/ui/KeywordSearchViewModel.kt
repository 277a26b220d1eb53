/*
 * Drives a keyword search screen. Each keyword passed to searchKeyword is emitted into a flow, and
 * only the latest keyword is searched: a search for an earlier keyword is cancelled. The results
 * are shared as keywordSearchResults. Separately, a refresh trigger fired in init loads the
 * tab-selectable category groups, which are combined with the user's tabs into the keyword UI
 * state.
 */
package app.media.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AppStartupReporter
import app.analytics.ScreenTracker
import app.flow.toSharedFlow
import app.flow3.KeywordCache
import app.ranking.tabs.TabCategoryLoader
import app.tabs.TabCategoryGroups
import app.usertab.AdCardLoader
import app.usertab.TimelineSyncTask
import app.usertab.UserTabFetcher
import app.usertab.UserTabHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class KeywordSearchViewModel(
    private val getTabSelectableCategoryGroupUseCase: TabCategoryLoader,
    private val searchMediaKeywordsOnlyUseCase: KeywordCache,
    streamUserTabUseCase: UserTabHolder,
    private val addUserTabUseCase: AdCardLoader,
    private val deleteUserTabUseCase: TimelineSyncTask,
    private val errorDialogHandler: ScreenTracker,
    private val userPropertyHandler: AppStartupReporter,
    private val checkAddedTabFlagUseCase: UserTabFetcher
) : ViewModel() {

    private val _userTab = streamUserTabUseCase()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Keeps no replay, so a keyword emitted while nothing collects it is dropped.
     */
    private val _searchKeyword = MutableSharedFlow<String>()

    val keywordSearchResults = _searchKeyword
        .flatMapLatest { keyword -> searchMediaKeywordsOnlyUseCase(keyword) }
        .toSharedFlow(viewModelScope)

    private val _refreshTabSelectableCategories = MutableSharedFlow<Unit>()
    private val _loadingKeywordSearches = MutableStateFlow<Boolean?>(null)
    private val _loadingTabSelectableCategories = MutableStateFlow<Boolean?>(null)

    /**
     * Starts as a success holding three empty lists, so keywordUiState shows Loaded with empty
     * groups rather than Loading until the first fetch returns.
     */
    private val _tabSelectableCategoryGroups = _refreshTabSelectableCategories
        .mapLatest { getTabSelectableCategoryGroupUseCase.fetchTabCategories() }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            Result.success(TabCategoryGroups(emptyList(), emptyList(), emptyList()))
        )

    /**
     * Recomputed whenever the category result or the user tab list changes; a failed fetch becomes
     * Error carrying its exception.
     */
    val keywordUiState: StateFlow<TabSelectableCategoryGroupState> = combine(
        _tabSelectableCategoryGroups,
        _userTab
    ) { result, userTabs ->
        result.fold(
            onSuccess = { TabSelectableCategoryGroupState.Loaded(it, userTabs) },
            onFailure = { TabSelectableCategoryGroupState.Error(it) }
        )
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, TabSelectableCategoryGroupState.Loading)

    init {
        viewModelScope.launch { _refreshTabSelectableCategories.emit(Unit) }
    }

    // 入力されたキーワードでメディアを検索する
    fun searchKeyword(keyword: String) {
        // Launched in viewModelScope so that callers need not suspend while the keyword is
        // emitted.
        viewModelScope.launch { _searchKeyword.emit(keyword) }
    }
}
