package app.keyword.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.flow.toSharedFlow

import app.analytics.AppStartupReporter as UserPropertyHandler
import app.analytics.ScreenTracker as ErrorDialogHandler

import app.keyword.KeywordRepository

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

import app.usertab.AddUserTabUseCase
import app.usertab.CheckAddedTabFlagUseCase
import app.usertab.DeleteUserTabUseCase
import app.usertab.StreamUserTabUseCase

/**
 *　フリーワード検索のViewModelです。
 */
class SearchKeywordViewModel(
    private val searchKeywordsUseCase: KeywordRepository,
    streamUserTabUseCase: StreamUserTabUseCase,
    val addUserTabUseCase: AddUserTabUseCase,
    val deleteUserTabUseCase: DeleteUserTabUseCase,
    val errorDialogHandler: ErrorDialogHandler,
    private val userPropertyHandler: UserPropertyHandler,
    val checkAddedTabFlagUseCase: CheckAddedTabFlagUseCase
) : ViewModel() {

    // タブの状態
    val userTabs = streamUserTabUseCase().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        emptyList()
    )

    // キーワードイベント
    val keywordEvents = MutableSharedFlow<String>()

    // 状態
    val uiState = keywordEvents
        .mapLatest { keyword -> searchKeywordsUseCase(keyword) }
        .toSharedFlow(viewModelScope)

    // キーワードリストの更新
    private val refreshTrigger = MutableStateFlow<Unit?>(null)
}
