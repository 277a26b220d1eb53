/*
 * Loads the sub categories of the genre category found in the saved state and marks each one
 * selected when the user's tabs contain its id. Loading runs through refreshTrigger: init and
 * reload emit on it, transformLatest fetches once per emission and cancels a fetch still running,
 * and subCategoryResult keeps the outcome. uiState combines that outcome with the user's tab
 * stream and selectedUserTab. Taps add or delete a user tab, and adding the user's first-ever tab
 * sets firstTabAddDialog until showFirstTabAddDialogEnd clears it.
 */
package app.genre.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.handler.ErrorDialogHandler
import app.analytics.AppStartupReporter as UserPropertyHandler
import app.ranking.GenreCategory
import app.ranking.UserTab
import app.tabs2.TabId
import app.ranking.tabs.SubCategoryLoader as SearchSubCategoryByCategoryIdUseCase
import app.tabs.SubCategory
import app.usertab.AddUserTabUseCase
import app.usertab.CheckAddedTabFlagUseCase
import app.usertab.DeleteUserTabUseCase
import app.usertab.StreamUserTabUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class GenreSubCategoryViewModel @Inject constructor(
    private val searchSubCategoryByCategoryIdUseCase: SearchSubCategoryByCategoryIdUseCase,
    streamUserTabUseCase: StreamUserTabUseCase,
    private val addUserTabUseCase: AddUserTabUseCase,
    private val deleteUserTabUseCase: DeleteUserTabUseCase,
    private val errorDialogHandler: ErrorDialogHandler,
    private val userPropertyHandler: UserPropertyHandler,
    stateHandle: SavedStateHandle,
    private val checkAddedTabFlagUseCase: CheckAddedTabFlagUseCase
) : ViewModel() {

    /**
     * requireNotNull throws IllegalArgumentException when "genre_category" is missing, so the view
     * model cannot be built without a category.
     */
    val genreCategory: GenreCategory = requireNotNull(stateHandle.get<GenreCategory>("genre_category"))

    /**
     * Stays collected for 5 s after the last subscriber leaves, so a quick resubscription does not
     * restart the stream. It starts with an empty list, so no row is selected until the first tab
     * list arrives.
     */
    private val userTabs = streamUserTabUseCase()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    // Each emission reloads the sub categories
    private val refreshTrigger = MutableSharedFlow<Unit>()

    /**
     * A non-null value is the tab just added for the first time; GenreSubCategoryContent collects
     * it for the dialog.
     */
    val firstTabAddDialog = MutableStateFlow<UserTab?>(null)

    /**
     * Eagerly keeps the trigger collected for the whole view model lifetime, not only while the UI
     * subscribes; success(null) means "not loaded yet".
     */
    private val subCategoryResult: StateFlow<Result<List<SubCategory>?>> = refreshTrigger
        .transformLatest {
            // runCatching turns any thrown exception, including the one getOrThrow raises for a
            // failed fetch, into a failure Result that uiState maps to ErrorResult.
            emit(runCatching { searchSubCategoryByCategoryIdUseCase.fetchSubCategories(genreCategory.id).getOrThrow() })
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Result.success(null))

    /**
     * Starts null and is copied into LoadedResult.userTab on each emission.
     */
    private val selectedUserTab = MutableStateFlow<UserTab?>(null)

    /**
     * Each sub category is selected when one of the user's tabs has its id, so tab changes
     * re-emit state. The initial success(null) maps to LoadingResult.
     */
    val uiState: StateFlow<GenreSubCategoryResult> =
        combine(subCategoryResult, userTabs, selectedUserTab) { result, tabs, userTab ->
            result.fold(
                onSuccess = { list ->
                    if (list == null) LoadingResult else LoadedResult(
                        ArrayList(list.map { sub -> GenreSubCategorySelectState(sub, tabs.any { it.id.id == sub.id.id }) }),
                        userTab
                    )
                },
                onFailure = { ErrorResult(it) }
            )
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), LoadingResult)

    /**
     * Starts the first load; emit suspends, so it has to run inside a coroutine.
     */
    init {
        viewModelScope.launch {
            refreshTrigger.emit(Unit)
        }
    }

    /**
     * Loads the sub categories again; returns once the load has been triggered.
     */
    suspend fun reload() = refreshTrigger.emit(Unit)

    /**
     * A tapped sub category: its tab is removed when selected, else added after the first tab; the first tab the
     * user ever adds opens the first-add dialog.
     */
    fun onSubCategoryClick(selectState: GenreSubCategorySelectState) {
        viewModelScope.launch {
            // Built from the same sub-category id that uiState compares against tab ids, so adding
            // or deleting it flips the row's selection once the tab stream updates.
            val tabId = TabId(selectState.subCategory.id.id)
            if (selectState.isSelected) {
                deleteUserTabUseCase(tabId)
            } else {
                val userTab = UserTab(tabId, selectState.subCategory.title, isSortable = true, isDeletable = true, visited = false, showAddNoticeBanner = true)
                // The flag is checked only after a successful add, and the dialog opens only when
                // the flag is exactly false; a failed add or a failed check changes nothing here.
                addUserTabUseCase(userTab, 1).onSuccess {
                    checkAddedTabFlagUseCase().onSuccess { addedBefore -> if (addedBefore == false) firstTabAddDialog.value = userTab }
                }
            }
        }
    }

    /**
     * Resetting to null closes the dialog and stops it from appearing again on recomposition.
     */
    fun showFirstTabAddDialogEnd() {
        firstTabAddDialog.value = null
    }

    companion object
}
