package com.ixvano.android.dmenunews.ui.feature.keyword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import flowutil.shareInScope

import handler.ErrorDialogHandler
import handler.UserPropertyHandler

import keyword.SearchKeywordsUseCase

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

import usertab.AddUserTabUseCase
import usertab.DeleteUserTabUseCase
import usertab.StreamUserTabUseCase

/**
 *　フリーワード検索のViewModelです。
 */
class SearchKeywordViewModel(
    private val searchKeywordsUseCase: SearchKeywordsUseCase,
    streamUserTabUseCase: StreamUserTabUseCase,
    private val addUserTabUseCase: AddUserTabUseCase,
    private val deleteUserTabUseCase: DeleteUserTabUseCase,
    private val errorDialogHandler: ErrorDialogHandler,
    private val userPropertyHandler: UserPropertyHandler
) : ViewModel() {

    // タブの状態
    val userTabs = streamUserTabUseCase().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        emptyList()
    )

    // キーワードイベント
    private val keywordEvents = MutableSharedFlow<String>()

    // 状態
    val uiState = keywordEvents
        .mapLatest { keyword -> searchKeywordsUseCase(keyword) }
        .shareInScope(viewModelScope)

    // キーワードリストの更新
    private val refreshTrigger = MutableStateFlow<Unit?>(null)
}
