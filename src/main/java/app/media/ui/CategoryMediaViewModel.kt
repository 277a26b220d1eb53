/*
 * Exposes one category's media list as a UI state. The category id and name come from saved
 * navigation state. Each refresh trigger runs the category search, and the latest result is
 * combined with the user's tabs and a loading flag into Loading, Loaded or Error. The init block
 * sends the first trigger.
 */
package app.media.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AppStartupReporter
import app.analytics.ScreenTracker
import app.tabs2.CategoryId
import app.usertab.AdCardLoader
import app.usertab.LoadMediaUseCase
import app.usertab.TimelineSyncTask
import app.usertab.UserTabFetcher
import app.usertab.UserTabHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CategoryMediaViewModel(
    private val searchMediaByCategoryIdUseCase: LoadMediaUseCase,
    streamUserTabUseCase: UserTabHolder,
    private val addUserTabUseCase: AdCardLoader,
    private val deleteUserTabUseCase: TimelineSyncTask,
    private val errorDialogHandler: ScreenTracker,
    private val userPropertyHandler: AppStartupReporter,
    private val checkAddedTabFlagUseCase: UserTabFetcher,
    stateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * requireNotNull throws IllegalArgumentException when a key is absent, so the view model
     * cannot be built without both arguments.
     */
    private val categoryId: String = requireNotNull(stateHandle.get<String>("category_id"))
    private val categoryName: String = requireNotNull(stateHandle.get<String>("category_name"))

    /**
     * Starts as an empty list, and upstream collection stops five seconds after the last
     * subscriber leaves.
     */
    private val _userTab = streamUserTabUseCase()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Keeps no replay, so an emission only reaches collectors that are already subscribed;
     * _searchResult is declared earlier and starts eagerly, which is why the init emission can
     * reach it.
     */
    private val _refreshTrigger = MutableSharedFlow<Unit>()

    // Each refresh request runs the category search again, dropping a search still in progress.
    private val _searchResult = _refreshTrigger
        .mapLatest { searchMediaByCategoryIdUseCase.loadMedia(CategoryId(categoryId)) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Result.success(null))

    private val _isLoading = MutableStateFlow<Boolean?>(null)
    private val _hasNextPage = MutableStateFlow<Boolean?>(null)

    /**
     * A successful search of three items yields Loaded with those items, the category name, the
     * current tabs and isLoading; a failure yields Error with its exception.
     */
    val uiState: StateFlow<CategoryMediaUiState> = combine(
        _searchResult,
        _userTab,
        _isLoading
    ) { result, userTabs, isLoading ->
        result.fold(
            onSuccess = { medias ->
                if (medias == null) {
                    // A null success is only the initial placeholder, shown before any search has
                    // finished.
                    CategoryMediaUiState.Loading
                } else {
                    CategoryMediaUiState.Loaded(medias, categoryName, userTabs, isLoading)
                }
            },
            onFailure = { CategoryMediaUiState.Error(it) }
        )
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, CategoryMediaUiState.Loading)

    init {
        viewModelScope.launch { _refreshTrigger.emit(Unit) }
    }

    companion object
}
