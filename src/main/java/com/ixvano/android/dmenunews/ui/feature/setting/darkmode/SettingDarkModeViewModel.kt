/*
 * Exposes the app theme mode as a read-only state flow for the dark mode setting. It reads the
 * stored mode once in init. onClickRadio stores a newly chosen mode, and only after a successful
 * save does it update the shown selection and apply the mode.
 */
package com.ixvano.android.dmenunews.ui.feature.setting.darkmode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import darkmodeui.DarkModeUiState
import handler.ErrorDialogHandler
import handler.UserPropertyHandler
import app.account.ThemeMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import usecase.GetAppThemeDarkModeUseCase
import usecase.SetAppThemeDarkModeUseCase

internal class SettingDarkModeViewModel(
    private val getAppThemeDarkModeUseCase: GetAppThemeDarkModeUseCase,
    private val setAppThemeDarkModeUseCase: SetAppThemeDarkModeUseCase,
    private val errorDialogHandler: ErrorDialogHandler,
    private val userPropertyHandler: UserPropertyHandler
) : ViewModel() {

    /**
     * FOLLOW_SYSTEM is only a placeholder for the flow's construction, because init replaces it
     * before the flow can be observed.
     */
    private val mutableDarkModeState =
        MutableStateFlow(DarkModeUiState(ThemeMode.FOLLOW_SYSTEM))
    internal val darkModeState = mutableDarkModeState.asStateFlow()

    init {
        // The mode is read synchronously through the use case's repository, so the first value
        // seen by the screen is already the stored mode.
        val currentMode = getAppThemeDarkModeUseCase.repository.getThemeMode()
        mutableDarkModeState.value = DarkModeUiState(currentMode)
    }

    /**
     * A radio row was chosen: the mode is saved, shown as selected and applied to the app (ThemeMode.applyToApp:
     * every screen's theme and the app's night mode).
     */
    fun onClickRadio(mode: ThemeMode) {
        viewModelScope.launch {
            // On a failed save the coroutine ends here and leaves the selection and the app theme
            // on the previous mode, so the screen does not show a mode that was not stored.
            if (setAppThemeDarkModeUseCase.saveThemeId(mode).isFailure) return@launch
            mutableDarkModeState.value = DarkModeUiState(mode)
            mode.applyToApp()
        }
    }
}
