/*
 * Exposes the article font size as fontSizeState. In init it is built from the use case's flow
 * mapped through MappedFlow, tied to viewModelScope, and starts from that flow's current value
 * wrapped in FontSizeUiState.
 */
package com.ixvano.android.dmenunews.ui.feature.setting.fontsize

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fontsizeui.FontSizeUiState
import handler.ErrorDialogHandler
import handler.UserPropertyHandler
import mapping.MappedFlow
import model.ArticleFontSize
import sx.a1_2
import sx.f1_2
import sx.i1_2
import tu.k_2
import usecase.GetArticleFontSizeUseCase
import usecase.SetArticleFontSizeUseCase

/**
 * 文字サイズ設定のViewModel
 */
internal class SettingFontSizeViewModel(
    getArticleFontSizeUseCase: GetArticleFontSizeUseCase,
    private val setArticleFontSizeUseCase: SetArticleFontSizeUseCase,
    private val errorDialogHandler: ErrorDialogHandler,
    private val userPropertyHandler: UserPropertyHandler
) : ViewModel() {
    internal val fontSizeState: a1_2

    init {
        // The same flow feeds both the mapped stream and the initial value, so the starting state
        // matches the size held when the view model is built.
        val fontSizeFlow = getArticleFontSizeUseCase()
        fontSizeState = k_2.A0(
            MappedFlow(fontSizeFlow, 13),
            viewModelScope,
            i1_2.a(0L, 3),
            FontSizeUiState(fontSizeFlow.value as ArticleFontSize)
        )
        f1_2.b(0, 0, null, 7)
    }
}
