/*
 * Holds the genre list screen state, starting as GenreLoading and loaded once at construction.
 */
package com.ixvano.android.dmenunews.ui.feature.genre

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import genrestate.GenreLoaded
import genrestate.GenreLoading
import genrestate.GenreUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import usertab.GetMediaCategoryGroupsUseCase

/**
 * ジャンル一覧
 */
class GenreViewModel(
    private val getMediaCategoryGroupsUseCase: GetMediaCategoryGroupsUseCase,
) : ViewModel() {

    private val mutableUiState = MutableStateFlow<GenreUiState>(GenreLoading)

    val uiState: StateFlow<GenreUiState> = mutableUiState

    init {
        viewModelScope.launch {
            // The media category groups are fetched a single time in viewModelScope; nothing here
            // reloads them later.
            mutableUiState.value = GenreLoaded(getMediaCategoryGroupsUseCase())
        }
    }
}
