/*
 * Shows the sub-categories of the genre category passed in through SavedStateHandle, together with
 * the user's tabs and an error value, merged into one UI state. A search starts when searchRequest
 * emits, which runs the sub-category search for that genre; the three sources are combined into
 * GenreSubCategoryContent.
 */
package com.ixvano.android.dmenunews.ui.feature.genre

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import category.SearchSubCategoryByCategoryIdUseCase
import categorymodel.GenreCategory
import genrestate.GenreSubCategoryContent
import genrestate.GenreSubCategoryLoading
import handler.ErrorDialogHandler
import handler.UserPropertyHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import usertab.AddUserTabUseCase
import usertab.DeleteUserTabUseCase
import usertab.StreamUserTabUseCase

/**
 * ジャンル記事一覧
 */
class GenreSubCategoryViewModel(
    private val searchSubCategoryByCategoryIdUseCase: SearchSubCategoryByCategoryIdUseCase,
    streamUserTabUseCase: StreamUserTabUseCase,
    private val addUserTabUseCase: AddUserTabUseCase,
    private val deleteUserTabUseCase: DeleteUserTabUseCase,
    private val errorDialogHandler: ErrorDialogHandler,
    private val userPropertyHandler: UserPropertyHandler,
    stateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * 遷移元引き継ぎ情報
     */
    val genreCategory: GenreCategory = stateHandle.get<GenreCategory>(key = "genre_category")
        ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Has no replay, so an emission made while nothing collects it is lost; the eager stateIn
     * inside uiState subscribes before the init block emits.
     */
    private val searchRequest = MutableSharedFlow<Unit>()

    private val error = MutableStateFlow<Throwable?>(null)

    /**
     * flatMapLatest cancels a running search when a new request arrives; the search result starts
     * as a successful null, and the whole state reads GenreSubCategoryLoading until combine first
     * emits.
     */
    val uiState = combine(
        searchRequest
            .flatMapLatest { searchSubCategoryByCategoryIdUseCase(genreCategory) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, Result.success(null)),
        streamUserTabUseCase()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList()),
        error,
    ) { subCategories, userTabs, error ->
        GenreSubCategoryContent(subCategories, userTabs, error)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), GenreSubCategoryLoading)

    /**
     * Declared after uiState so the request is sent only once its collector exists.
     */
    init {
        viewModelScope.launch { searchRequest.emit(Unit) }
    }

    companion object
}
