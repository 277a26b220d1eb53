/*
 * Loads pickup keywords and marks each one active when its URL matches one of the user's tabs. The
 * init block emits one event into keywordEvents. pickupKeywords turns that event into a use-case
 * Result, is shared eagerly, and starts from a null success. uiState combines that Result with the
 * user-tab stream and refreshTrigger, and stays Loading until a non-null keyword list arrives.
 */
package com.ixvano.android.dmenunews.ui.feature.keyword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import handler.ErrorDialogHandler
import handler.UserPropertyHandler

import keyword.GetPickupKeywordsUseCase

import keywordui.PickupKeywordsUiState

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import usertab.AddUserTabUseCase
import usertab.DeleteUserTabUseCase
import usertab.StreamUserTabUseCase

/**
 * ピックアップキーワードのViewModelです。
 */
class PickupKeywordsViewModel(
    private val getPickupKeywordsUseCase: GetPickupKeywordsUseCase,
    streamUserTabUseCase: StreamUserTabUseCase,
    private val addUserTabUseCase: AddUserTabUseCase,
    private val deleteUserTabUseCase: DeleteUserTabUseCase,
    private val errorDialogHandler: ErrorDialogHandler,
    private val userPropertyHandler: UserPropertyHandler,
) : ViewModel() {

    // キーワード取得のイベント
    private val keywordEvents = MutableSharedFlow<Unit>()

    // キーワードリストの取得結果
    private val pickupKeywords = keywordEvents
        .mapLatest {
            // mapLatest cancels a fetch that is still running when a newer event arrives; after
            // the dialog is shown, a failure still passes on as a Result.
            getPickupKeywordsUseCase().onFailure {
                errorDialogHandler.show(it)
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            Result.success(null)
        )

    // キーワードリストの更新
    private val refreshTrigger = MutableStateFlow<Unit?>(null)

    // タブの状態
    private val userTabs = streamUserTabUseCase()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            emptyList()
        )

    /**
     * 状態
     */
    val uiState: StateFlow<PickupKeywordsUiState> = combine(
        pickupKeywords,
        userTabs,
        refreshTrigger,
    ) { keywords, userTabs, _ ->
        val loadedKeywords = keywords.getOrNull()
        // The starting success(null) and any failure both give null here, so both show Loading.
        if (loadedKeywords == null) {
            PickupKeywordsUiState.Loading
        } else {
            // Builds a set of tab URLs for membership checks; with tabs at URLs a and b, only
            // keywords whose url is a or b are marked active.
            val tabUrls = userTabs.map { tab -> tab.url }.toSet()
            PickupKeywordsUiState.Loaded(
                keywords = loadedKeywords.map { keyword -> keyword.isActive(keyword.url in tabUrls) }
            )
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        PickupKeywordsUiState.Loading
    )

    init {
        // 初回のキーワード取得
        viewModelScope.launch {
            // This is the only emit on the private keywordEvents, so the code shown fetches
            // keywords once per ViewModel instance.
            keywordEvents.emit(Unit)
        }
    }
}
