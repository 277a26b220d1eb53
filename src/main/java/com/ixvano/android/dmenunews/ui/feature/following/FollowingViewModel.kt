/*
 * Drives the following-tab screen: it exposes the user's tabs, the followed timeline and
 * read-article state, and keeps a loading-or-content UI state that is rebuilt whenever the tab
 * list or the selected category group changes. Every rebuild goes through load, which fetches the
 * tab-selectable category groups off the main thread and attaches the current selection. load
 * never reads the user tab values themselves; their changes only trigger a refresh.
 */
package com.ixvano.android.dmenunews.ui.feature.following

import advertisement.GetPreloadAdvertisementCountUseCase
import advertisement.StreamAdvertisementList
import advertising.AdvertisementService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import category.GetTabSelectableCategoryGroupUseCase
import categorymodel.CategoryGroup
import followingstate.FollowingContent
import followingstate.FollowingLoading
import followingstate.FollowingUiState
import handler.ErrorDialogHandler
import handler.UserPropertyHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import recommend.SendTimelineItemClickRecommendEventUseCase
import timeline.StreamAlreadyReadArticlesUseCase
import timeline.StreamFollowTimelineUseCase
import timelineitem.TimelineItemClickHandler
import timelineitem.TimelineItemInviewHandler
import usertab.AddUserTabUseCase
import usertab.StreamUserTabUseCase

/**
 * タブタイムライン
 */
class FollowingViewModel(
    private val getTabSelectableCategoryGroupUseCase: GetTabSelectableCategoryGroupUseCase,
    private val addUserTabUseCase: AddUserTabUseCase,
    streamUserTabUseCase: StreamUserTabUseCase,
    streamFollowTimelineUseCase: StreamFollowTimelineUseCase,
    streamAlreadyReadArticlesUseCase: StreamAlreadyReadArticlesUseCase,
    private val advertisementService: AdvertisementService,
    private val timelineItemClickHandler: TimelineItemClickHandler,
    private val timelineItemInviewHandler: TimelineItemInviewHandler,
    private val sendTimelineItemClickRecommendEventUseCase: SendTimelineItemClickRecommendEventUseCase,
    private val errorDialogHandler: ErrorDialogHandler,
    private val userPropertyHandler: UserPropertyHandler,
    private val streamAdvertisementList: StreamAdvertisementList,
    getPreloadAdvertisementCountUseCase: GetPreloadAdvertisementCountUseCase,
) : ViewModel() {

    /**
     * init collects this flow for the ViewModel's whole life, so the upstream stays active
     * regardless of the WhileSubscribed timeout; it starts as an empty list.
     */
    val userTabs = streamUserTabUseCase()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * 広告先読み件数
     */
    val preloadAdvertisementCount: Int = getPreloadAdvertisementCountUseCase() ?: 0

    /**
     * Null means no group is selected; each new value triggers load, and the value read near the
     * end of load is the one the content carries.
     */
    val selectedCategoryGroup = MutableStateFlow<CategoryGroup?>(null)

    private val mutableUiState = MutableStateFlow<FollowingUiState>(FollowingLoading)

    /**
     * Serializes load so concurrent triggers never interleave their Loading and content writes.
     */
    private val loadMutex = Mutex()

    val uiState: StateFlow<FollowingUiState> = mutableUiState

    /**
     * Created lazily on first access with the preload count, which falls back to 0 when the use
     * case returns null.
     */
    val advertisementLoader by lazy { advertisementService.createLoader(preloadAdvertisementCount) }

    val timeline = streamFollowTimelineUseCase().cachedIn(viewModelScope)

    val alreadyReadArticles = streamAlreadyReadArticlesUseCase()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Both StateFlows emit their current value on collection, so load runs twice at start. The two
     * collectors run separately, but their loads run one at a time in the order they were started,
     * so the most recent load sets the state.
     */
    init {
        userTabs.onEach { load() }.launchIn(viewModelScope)
        selectedCategoryGroup.onEach { load() }.launchIn(viewModelScope)
    }

    /**
     * Each call first publishes FollowingLoading, then fetches groups on Dispatchers.IO and builds
     * a FollowingContent; the selection is read after the fetch, so a change made during the fetch
     * is already included, and that change's own load then runs again behind the mutex.
     */
    suspend fun load() {
        loadMutex.withLock {
            mutableUiState.value = FollowingLoading
            val content = withContext(Dispatchers.IO) {
                FollowingContent(getTabSelectableCategoryGroupUseCase())
            }
            // FollowingContent receives the selection by assignment after construction, not
            // through its constructor.
            content.selectedCategoryGroup = selectedCategoryGroup.value
            mutableUiState.value = content
        }
    }
}
