package app.media.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ErrorDialogHandler
import app.analytics.UserPropertyHandler
import app.ranking.GenreCategory
import app.ranking.tabs.GetTabSelectableCategoryGroupUseCase
import app.usertab.AddUserTabUseCase
import app.usertab.CheckAddedTabFlagUseCase
import app.usertab.DeleteUserTabUseCase
import app.usertab.GetMediaCategoryGroupsUseCase
import app.usertab.StreamUserTabUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MediaViewModel(
    val getTabSelectableCategoryGroupUseCase: GetTabSelectableCategoryGroupUseCase,
    val getMediaCategoryGroupsUseCase: GetMediaCategoryGroupsUseCase,
    streamUserTabUseCase: StreamUserTabUseCase,
    private val addUserTabUseCase: AddUserTabUseCase,
    private val deleteUserTabUseCase: DeleteUserTabUseCase,
    private val errorDialogHandler: ErrorDialogHandler,
    private val userPropertyHandler: UserPropertyHandler,
    private val checkAddedTabFlagUseCase: CheckAddedTabFlagUseCase,
) : ViewModel() {
    companion object

    // Each emission reloads both category groups.
    private val refreshSignal: MutableSharedFlow<Unit>

    private val pendingAddMedia: MutableStateFlow<GenreCategory?>

    val pendingDeleteMedia: MutableStateFlow<GenreCategory?>

    val uiState: StateFlow<MediaUiState>

    init {
        val availableMedia = streamUserTabUseCase.streamSelectedUserTab.availableMedia.stateIn(
            viewModelScope,
            a70.p1_2.a(2),
            kotlin.collections.k0_2.d,
        )
        // MutableSharedFlow() has no replay and no buffer. An emission reaches only collectors
        // already subscribed, and a later subscriber misses it.
        refreshSignal = MutableSharedFlow()
        // Each group starts as Result.success(null) until the first trigger's result arrives.
        // Failures are carried as a Result rather than thrown.
        val tabCategoryGroups = a70.m1_2.y(refreshSignal, TabSelectionCollector(0, this)).stateIn(
            viewModelScope,
            a70.p1_2.a,
            Result.success(null),
        )
        val mediaCategoryGroups = a70.m1_2.y(refreshSignal, TabSelectionCollector(1, this)).stateIn(
            viewModelScope,
            a70.p1_2.a,
            Result.success(null),
        )
        pendingAddMedia = MutableStateFlow(null)
        pendingDeleteMedia = MutableStateFlow(null)
        // MediaUiState.Initial is exposed until the combined flows first produce a state.
        uiState = a70.b1_2(
            arrayOf(
                mediaCategoryGroups,
                tabCategoryGroups,
                availableMedia,
                pendingAddMedia,
            ),
            CombinedStateTransform(this, null),
        ).stateIn(
            viewModelScope,
            a70.p1_2.a,
            MediaUiState.Initial,
        )

        // This is launched last, after every flow above is assigned, because the block receives
        // this view model.
        viewModelScope.launch(block = Disposable(0, null, this))
    }

}
