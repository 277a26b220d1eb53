/*
 * Backs the push settings screen. It combines pushPermissionState, computed from the application
 * at construction, with the stored push settings through PushSettingCombineTransform into
 * pushSettingState, which starts at PushSettingInitialState and lives in viewModelScope.
 * registerPushSettings hands the chosen push types to RegisterPushKeyUseCase along with two flags
 * computed from the application at call time.
 */
package com.ixvano.android.dmenunews.ui.feature.setting.push

import analytics.AnalyticsService
import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import g3.o0_2
import g3.v0_2
import h3.g_2
import handler.ErrorDialogHandler
import handler.UserPropertyHandler
import push.PushType
import pushkey.RegisterPushKeyUseCase
import pushui.PushSettingCombineTransform
import pushui.PushSettingInitialState
import sx.f1_2
import sx.i1_2
import tu.k_2
import usecase.SetPushFromDmenuNewsEnabledUseCase
import usecase.SetPushRegularEveningEnabledUseCase
import usecase.SetPushRegularMorningEnabledUseCase
import usecase.SetPushRegularNightEnabledUseCase
import usecase.SetPushRegularNoonEnabledUseCase
import usecase.SetPushUrgentEnabledUseCase
import usecase.StreamPushSettingUseCase

internal class SettingPushViewModel(
    application: Application,
    streamPushSettingUseCase: StreamPushSettingUseCase,
    private val setPushUrgentEnabledUseCase: SetPushUrgentEnabledUseCase,
    private val setPushRegularMorningEnabledUseCase: SetPushRegularMorningEnabledUseCase,
    private val setPushRegularNoonEnabledUseCase: SetPushRegularNoonEnabledUseCase,
    private val setPushRegularEveningEnabledUseCase: SetPushRegularEveningEnabledUseCase,
    private val setPushRegularNightEnabledUseCase: SetPushRegularNightEnabledUseCase,
    private val setPushFromDmenuNewsEnabledUseCase: SetPushFromDmenuNewsEnabledUseCase,
    private val registerPushKeyUseCase: RegisterPushKeyUseCase,
    private val errorDialogHandler: ErrorDialogHandler,
    private val userPropertyHandler: UserPropertyHandler,
    private val analyticsService: AnalyticsService,
) : AndroidViewModel(application) {

    /**
     * The value is taken once when the view model is built; registerPushSettings evaluates the
     * same o0_2.a(v0_2(...).b) expression again instead of reading this field.
     */
    internal val pushPermissionState =
        f1_2.c(o0_2.a(v0_2(application).b))

    /**
     * Both inputs feed the combine, so a change in either pushPermissionState or the stored
     * settings can produce a new screen state.
     */
    internal val pushSettingState = k_2.A0(
        k_2.I(k_2.T(pushPermissionState, streamPushSettingUseCase(), PushSettingCombineTransform(3, null))),
        viewModelScope,
        i1_2.a(5000L, 2),
        PushSettingInitialState
    )

    /**
     * This is a suspend function, so callers must be in a coroutine. With the application as
     * receiver, this inside the block is the Application used for both checks.
     */
    suspend fun registerPushSettings(vararg cs: PushType, isStartUp: Boolean) =
        with(getApplication<Application>()) {
            // The vararg types are forwarded with the spread operator, so calling with no types
            // passes an empty set of push settings.
            registerPushKeyUseCase(
                pushSettings = *cs,
                isPushReceivable = g_2.a(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED,
                isPushSystemAllowed = o0_2.a(
                    v0_2(this).b
                ),
                isStartUp = isStartUp
            )
        }
}
