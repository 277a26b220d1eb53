/*
 * Holds a media list screen's state for one category, read from saved navigation arguments.
 * Refresh events feed a latest-only transform into categories. combine then merges categories with
 * the user's tabs and a tab-state flow into uiState, which starts at MediaListUiState.Initial. A
 * startup coroutine is launched from init after all of these exist.
 */
package com.ixvano.android.dmenunews.ui.feature.media

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import genre.GenreSubCategoryCombineFlow

import handler.ErrorDialogHandler
import handler.UserPropertyHandler

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

import lambda.LatestTransform

import media.MediaListStartup
import media.MediaListUiState

import usecase.AddUserTabUseCase
import usecase.DeleteUserTabUseCase
import usecase.SearchMediaByCategoryIdUseCase
import usecase.StreamUserTabUseCase

/**
 * メディア系一覧画面のUI状態と操作を保持するViewModel。
 */
class MediaListViewModel(
    private val searchMediaByCategoryIdUseCase: SearchMediaByCategoryIdUseCase,
    streamUserTabUseCase: StreamUserTabUseCase,
    private val addUserTabUseCase: AddUserTabUseCase,
    private val deleteUserTabUseCase: DeleteUserTabUseCase,
    private val errorDialogHandler: ErrorDialogHandler,
    private val userPropertyHandler: UserPropertyHandler,
    stateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * requireNotNull throws IllegalArgumentException when the key is absent, so the ViewModel
     * cannot be built without both arguments.
     */
    private val categoryId: String = requireNotNull(stateHandle.get<String>("category_id"))

    private val categoryName: String = requireNotNull(stateHandle.get<String>("category_name"))

    /**
     * uiState collects this eagerly, so the stream stays subscribed while viewModelScope is
     * active, and the empty list shows only until the first emission.
     */
    private val userTabs =
        streamUserTabUseCase().stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            emptyList()
        )

    private val refreshEvents = MutableSharedFlow<Unit>()

    /**
     * transformLatest cancels an unfinished transform when a new refresh arrives, so only the
     * newest refresh can produce a result.
     */
    private val categories =
        refreshEvents.transformLatest(LatestTransform(null, this, 8))
            .stateIn(viewModelScope, SharingStarted.Eagerly, Result.success(null))

    private val userTabState = MutableStateFlow<Any?>(null)

    val uiState =
        combine(
            categories,
            userTabs,
            userTabState,
            GenreSubCategoryCombineFlow(this, null, 2)
        ).stateIn(viewModelScope, SharingStarted.Eagerly, MediaListUiState.Initial)

    init {
        viewModelScope.launch(block = MediaListStartup(this, null))
    }

    companion object
}
