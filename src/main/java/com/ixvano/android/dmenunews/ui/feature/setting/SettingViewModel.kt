/*
 * Holds the settings screen state, seeded with blank text and five false flags, and creates a
 * SettingUiStateCollector and a SettingEventCollector in init, each given this view model so it
 * can reach the public dependencies and signals. openWebViewUrl wraps a plain URL in an in-app
 * webview deep link and hands it to the dispatcher. saveLoadedSettings returns early when
 * loadSignal.c() is true. Otherwise it takes the current state and passes it to
 * SaveLoadedSettingsTask together with this instance.
 */
package com.ixvano.android.dmenunews.ui.feature.setting

import account.GetLoginMethodUseCase
import account.StreamDaccountLoggedInUseCase
import analytics.AnalyticsService
import android.net.Uri
import androidx.lifecycle.viewModelScope
import base.LoginAwareViewModel
import c7.t_2
import deeplink.DeepLinkDispatcher
import fortune.StreamIsFortuneSettingSyncedUseCase
import fortune.StreamIsFortuneSettingsCompletedUseCase
import handler.ErrorDialogHandler
import handler.UserPropertyHandler
import settingui.LoadedSettingUiState
import settingui.SaveLoadedSettingsTask
import settingui.SettingEventCollector
import settingui.SettingUiStateCollector
import sx.f1_2
import transfer.StreamIsTransferLinesSettingSyncedUseCase
import transfer.StreamIsTransferSettingsCompletedUseCase
import usecase.StreamDaccountStatusUseCase
import weather.StreamIsWeatherSettingSyncedUseCase
import weather.StreamIsWeatherSettingsCompletedUseCase

internal class SettingViewModel(
    val streamDaccountStatusUseCase: StreamDaccountStatusUseCase,
    val streamDaccountLoggedInUseCase: StreamDaccountLoggedInUseCase,
    getLoginMethodUseCase: GetLoginMethodUseCase,
    val deepLinkDispatcher: DeepLinkDispatcher,
    val streamIsWeatherSettingsCompletedUseCase: StreamIsWeatherSettingsCompletedUseCase,
    val streamIsWeatherSettingSyncedUseCase: StreamIsWeatherSettingSyncedUseCase,
    val streamIsFortuneSettingsCompletedUseCase: StreamIsFortuneSettingsCompletedUseCase,
    val streamIsFortuneSettingSyncedUseCase: StreamIsFortuneSettingSyncedUseCase,
    val streamIsTransferSettingsCompletedUseCase: StreamIsTransferSettingsCompletedUseCase,
    val streamIsTransferLinesSettingSyncedUseCase: StreamIsTransferLinesSettingSyncedUseCase,
    val errorDialogHandler: ErrorDialogHandler,
    val userPropertyHandler: UserPropertyHandler,
    val analyticsService: AnalyticsService,
) : LoginAwareViewModel(getLoginMethodUseCase) {
    val mutableUiState = f1_2.c(LoadedSettingUiState("", false, false, false, false, false))
    val uiState = mutableUiState

    val loadSignal = wx.e_2.a()
    val refreshSignal = wx.e_2.a()
    val retrySignal = wx.e_2.a()
    val dismissSignal = wx.e_2.a()

    init {
        // Both collectors receive this instance rather than single dependencies, which is why the
        // constructor keeps most use cases and handlers as public properties.
        t_2.c0(viewModelScope, null, 0, SettingUiStateCollector(this, null), 3)
        t_2.c0(viewModelScope, null, 0, SettingEventCollector(this, null), 3)
    }

    fun openWebViewUrl(url: String) {
        val deepLink = Uri.parse("dmenunews://webview?url=${Uri.encode(url)}")
        deepLinkDispatcher.dispatch(deepLink)
    }

    fun saveLoadedSettings() {
        // Skip while the lock is held
        if (loadSignal.c()) return
        // The task gets the state value current at this call, and later assignments to uiState do
        // not reach it. The cast requires that the held state be a LoadedSettingUiState at this
        // point.
        val currentState = uiState.value as LoadedSettingUiState
        pd.e_2.q()
        t_2.c0(viewModelScope, null, 0, SaveLoadedSettingsTask(this, currentState, null), 3)
    }
}
