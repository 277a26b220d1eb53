/*
 * Builds the media tab's UI state from four sources: the user's tab list, two results derived from
 * tab-select events, and the selected category ID. tabSelectEvents is a shared flow with no
 * replay, so each selected tab string reaches both transformLatest pipelines once they collect. A
 * newer selection cancels work still running for an older one. The derived flows start as
 * Result.success(null) and uiState starts as MediaUiState.Initial, all collected eagerly in
 * viewModelScope.
 */
package com.ixvano.android.dmenunews.ui.feature.media

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import category.GetTabSelectableCategoryGroupUseCase

import flows.OperatorFlow

import handler.ErrorDialogHandler
import handler.UserPropertyHandler

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

import media.MediaLatestTransform
import media.MediaStartup
import media.MediaUiState
import media.MediaUiStateCombiner

import usecase.AddUserTabUseCase
import usecase.DeleteUserTabUseCase
import usecase.GetMediaCategoryGroupsUseCase
import usecase.StreamUserTabUseCase

/**
 * MediaViewModel
 *
 * メディア タブの UI 状態管理を行うViewModel。カテゴリとユーザータブの状態を結合して提供する。
 *
 * @property getTabSelectableCategoryGroupUseCase タブで選択可能なメディアカテゴリグループを取得するユースケース
 * @property getMediaCategoryGroupsUseCase メディアカテゴリグループを取得するユースケース
 * @property addUserTabUseCase ユーザータブを追加するユースケース
 * @property deleteUserTabUseCase ユーザータブを削除するユースケース
 * @property errorDialogHandler エラーダイアログを管理するハンドラ
 * @property userPropertyHandler ユーザープロパティを管理するハンドラ
 */
class MediaViewModel(
    private val getTabSelectableCategoryGroupUseCase: GetTabSelectableCategoryGroupUseCase,
    private val getMediaCategoryGroupsUseCase: GetMediaCategoryGroupsUseCase,
    streamUserTabUseCase: StreamUserTabUseCase,
    private val addUserTabUseCase: AddUserTabUseCase,
    private val deleteUserTabUseCase: DeleteUserTabUseCase,
    private val errorDialogHandler: ErrorDialogHandler,
    private val userPropertyHandler: UserPropertyHandler
) : ViewModel() {

    /**
     * ユーザータブの状態
     */
    private val userTabs =
        streamUserTabUseCase().stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            emptyList()
        )

    /**
     * イベント関連の状態
     */
    private val tabSelectEvents = MutableSharedFlow<String>()

    /**
     * カテゴリIDの状態
     */
    private val categoryIds =
        tabSelectEvents.transformLatest(MediaLatestTransform(null, this, 0))
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                Result.success(null)
            )

    /**
     * メディアカテゴリの状態
     */
    private val mediaCategories =
        tabSelectEvents.transformLatest(MediaLatestTransform(null, this, 1))
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                Result.success(null)
            )

    /**
     * 選択されたカテゴリID
     */
    private val selectedCategoryId = MutableStateFlow<String?>(null)

    /**
     * UI状態
     */
    val uiState =
        OperatorFlow(
            arrayOf<Flow<*>>(
                mediaCategories,
                categoryIds,
                userTabs,
                selectedCategoryId
            ),
            16,
            MediaUiStateCombiner(this, null)
        ).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            MediaUiState.Initial
        )

    /**
     * The startup block is launched only after every flow above is built, because init runs in
     * declaration order. An emit to tabSelectEvents reaches only pipelines already collecting.
     * Since the shared flow has no buffer, such an emit suspends until every subscriber has taken
     * the value.
     */
    init {
        viewModelScope.launch(block = MediaStartup(this, null))
    }

    companion object
}
