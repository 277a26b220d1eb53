package com.ixvano.android.dmenunews.ui.feature.setting.darkmode

import androidx.lifecycle.ViewModel
import darkmodeui.DarkModeUiState
import handler.ErrorDialogHandler
import handler.UserPropertyHandler
import model.AppThemeDarkMode
import sx.a1_2
import sx.f1_2
import usecase.GetAppThemeDarkModeUseCase
import usecase.SetAppThemeDarkModeUseCase

internal class SettingDarkModeViewModel(
    private val getAppThemeDarkModeUseCase: GetAppThemeDarkModeUseCase,
    private val setAppThemeDarkModeUseCase: SetAppThemeDarkModeUseCase,
    private val errorDialogHandler: ErrorDialogHandler,
    private val userPropertyHandler: UserPropertyHandler
) : ViewModel() {

    /**
     * FOLLOW_SYSTEM is only the constructor default. init replaces it before any caller can read
     * the state.
     */
    private val mutableDarkModeState =
        f1_2.c(DarkModeUiState(AppThemeDarkMode.FOLLOW_SYSTEM))
    internal val darkModeState = a1_2(mutableDarkModeState)

    init {
        // Reads the repository directly during construction, so the stored mode is already in
        // place on the first read.
        val currentMode = getAppThemeDarkModeUseCase.repository.getAppThemeDarkMode()
        mutableDarkModeState.m(DarkModeUiState(currentMode))
    }
}
