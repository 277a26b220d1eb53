package app.push2

import app.badge.flow.c1
import app.badge.flow.h1_2
import app.badge.flow.m1_2
import app.badge.flow.p1_2
import app.analytics2.AnalyticsService
import android.app.Application
import handler.ErrorDialogHandler
import handler.UserPropertyHandler
import pushkey.RegisterPushKeyUseCase
import pushtype.PushKeyType
import usecase.SetPushFromDmenuNewsEnabledUseCase
import usecase.SetPushRegularEveningEnabledUseCase
import usecase.SetPushRegularMorningEnabledUseCase
import usecase.SetPushRegularNightEnabledUseCase
import usecase.SetPushRegularNoonEnabledUseCase
import usecase.SetPushUrgentEnabledUseCase
import usecase.StreamPushSettingUseCase
import app.lifecycle.n0_2

/**
 * Exposes push settings as uiState and registers push keys. Each setting is changed through its
 * own use case.
 */
class PushSettingViewModel(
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
    private val analyticsService: AnalyticsService
) : y5.a_2(application) {
    /**
     * Seeded with the notification state read once at construction.
     */
    private val currentNotificationPermissionStatus = m1_2.c(
        k4.v_2(e()).b.areNotificationsEnabled()
    )
    /**
     * Combines the permission status with the settings stream through PushSettingStateCombiner.
     * Subscribers see PushSettingUiState.EMPTY until the first combined value arrives.
     */
    val uiState: h1_2<PushSettingUiState> = m1_2.x(
        m1_2.m(
            c1(
                currentNotificationPermissionStatus,
                streamPushSettingUseCase.invoke(),
                PushSettingStateCombiner(3, 0, null)
            )
        ),
        n0_2.i(this),
        p1_2.a(2),
        PushSettingUiState.EMPTY
    )

    // Registers the push keys together with the current notification permission state
    suspend fun syncNotificationPermission(let: Array<PushKeyType>, boolean: Boolean) =
        registerPushKeyUseCase.invoke(
            let.copyOf(),
            l4.a_2.a(e(), "android.permission.POST_NOTIFICATIONS") == 0,
            k4.v_2(e()).b.areNotificationsEnabled(),
            boolean
        )
}
