/*
 * Holds the media settings screen state. A shared refresh signal drives two loaders, one for
 * selectable tab categories and one for media category groups, each emitting a Result. These are
 * combined with the user's tab stream and the pending tab to add into one uiState through
 * combineCategoryState. The first load is triggered from init.
 */
package app.media.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ErrorDialogHandler
import app.analytics.AppStartupReporter as UserPropertyHandler
import app.ranking.GenreCategory
import app.ranking.MediaCategoryGroups
import app.tabs.TabCategoryGroups
import app.ranking.UserTab
import app.ranking.tabs.GetTabSelectableCategoryGroupUseCase
import app.usertab.AddUserTabUseCase
import app.usertab.CheckAddedTabFlagUseCase
import app.usertab.DeleteUserTabUseCase
import app.usertab.GetMediaCategoryGroupsUseCase
import app.usertab.StreamUserTabUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class MediaViewModel(
    val getTabSelectableCategoryGroupUseCase: GetTabSelectableCategoryGroupUseCase,
    val getMediaCategoryGroupsUseCase: GetMediaCategoryGroupsUseCase,
    streamUserTabUseCase: StreamUserTabUseCase,
    val addUserTabUseCase: AddUserTabUseCase,
    val deleteUserTabUseCase: DeleteUserTabUseCase,
    val errorDialogHandler: ErrorDialogHandler,
    private val userPropertyHandler: UserPropertyHandler,
    val checkAddedTabFlagUseCase: CheckAddedTabFlagUseCase,
) : ViewModel() {
    companion object

    // Each emission reloads both category groups.
    private val refreshSignal: MutableSharedFlow<Unit>

    /**
     * Holds a tab waiting to be added; every change re-runs the uiState combination.
     */
    val pendingAddMedia: MutableStateFlow<UserTab?>

    /**
     * Observed by the media screen to show a pending delete.
     */
    val pendingDeleteMedia: MutableStateFlow<GenreCategory?>

    val uiState: StateFlow<MediaUiState>

    init {
        // Because uiState collects eagerly through combine, this stream stays subscribed for as
        // long as the view model scope lives.
        val availableMedia = streamUserTabUseCase().stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            emptyList(),
        )
        refreshSignal = MutableSharedFlow()
        // transformLatest cancels a load still in progress when a new refresh arrives, so only the
        // latest result is emitted; Result.success(null) is the value before any load finishes.
        val tabCategoryGroups = refreshSignal.transformLatest(TabSelectionCollector(0, this)).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            Result.success(null),
        )
        val mediaCategoryGroups = refreshSignal.transformLatest(TabSelectionCollector(1, this)).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            Result.success(null),
        )
        pendingAddMedia = MutableStateFlow(null)
        pendingDeleteMedia = MutableStateFlow(null)
        // MediaLoadingState is exposed until the combined flows first produce a state.
        uiState = combine(
            mediaCategoryGroups,
            tabCategoryGroups,
            availableMedia,
            pendingAddMedia,
        ) { media, tabs, userTabs, userTab ->
            @Suppress("UNCHECKED_CAST")
            combineCategoryState(media as Result<MediaCategoryGroups?>, tabs as Result<TabCategoryGroups?>, userTabs, userTab)
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            MediaLoadingState,
        )

        // Triggers the first load of both groups; with no replay, an emission reaches only
        // collectors already subscribed.
        viewModelScope.launch { refreshSignal.emit(Unit) }
    }

}
