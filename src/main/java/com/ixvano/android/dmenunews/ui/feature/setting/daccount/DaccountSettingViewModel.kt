/*
 * Backs the Daccount settings screen. Its state starts from the account name passed through the
 * saved state, and DaccountStatusCollector, set up in init with this view model, can reach
 * streamDaccountStatusUseCase through it. openAccountWebView opens WebViewActivity for a given
 * type and then reports the tap to analytics.
 */
package com.ixvano.android.dmenunews.ui.feature.setting.daccount

import analytics.AnalyticsService
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import c7.t_2
import com.ixvano.android.dmenunews.ui.common.webview.WebViewActivity
import daccountui.DaccountSettingUiState
import daccountui.DaccountStatusCollector
import event.DaccountSettingScreen
import event.LinkTarget
import event.MembersAttribute
import event.SourceScreen
import event.TapAction
import model.DaccountStatus
import sx.f1_2
import tracking.AnalyticsEvent
import usecase.StreamDaccountStatusUseCase
import webview.getIntent

internal class DaccountSettingViewModel(
    savedStateHandle: SavedStateHandle,
    val streamDaccountStatusUseCase: StreamDaccountStatusUseCase,
    private val analyticsService: AnalyticsService,
) : ViewModel() {
    /**
     * A missing accountNameExtra entry becomes an empty name through orEmpty, so the initial
     * status never holds null.
     */
    val mutableUiState =
        f1_2.c(
            DaccountSettingUiState(
                DaccountStatus(savedStateHandle.get<String>("accountNameExtra").orEmpty(), true, false)
            )
        )
    val uiState = mutableUiState

    init {
        t_2.c0(viewModelScope, null, 0, DaccountStatusCollector(this, null), 3)
    }

    fun openAccountWebView(context: Context, type: String, sourceScreen: SourceScreen) {
        context.startActivity(
            WebViewActivity.getIntent(
                context = context,
                type = type,
            )
        )

        // The event is sent only after startActivity returns, so if starting the activity throws,
        // no tap is recorded. The same type string chooses both the page and, through
        // LinkTarget.fromUrl, the event trigger.
        analyticsService.send(
            AnalyticsEvent(
                screen = DaccountSettingScreen,
                event = TapAction,
                trigger = LinkTarget.fromUrl(type),
                sourceScreen = sourceScreen,
                members = MembersAttribute,
            )
        )
    }
}
