/*
 * Loads media category groups once, at construction, inside viewModelScope, and publishes them
 * through a state flow that starts as Loading and becomes Success holding the result; uiState
 * exposes that same flow read-only.
 */
package app.genre.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.usertab.MediaCategoryUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MediaCategoryViewModel(
    private val getMediaCategoryGroupsUseCase: MediaCategoryUseCase,
) : ViewModel() {

    val state: MutableStateFlow<MediaCategoryUiState> =
        MutableStateFlow<MediaCategoryUiState>(MediaCategoryUiState.Loading)

    val uiState: StateFlow<MediaCategoryUiState> = state

    init {
        viewModelScope.launch {
            state.value = MediaCategoryUiState.Success(getMediaCategoryGroupsUseCase.loadMediaCategories())
        }
    }
}
