/*
 * Backs the push notification settings screen. uiState combines a notification-enabled flag with
 * the stored settings stream, so it emits only after both have produced a value. It drops
 * consecutive equal states and keeps the upstream running for five seconds after the last
 * subscriber leaves. onCheckChanged saves one toggled setting in viewModelScope and, for every
 * toggle except urgent, registers that category's push key again through
 * syncNotificationPermission. That call sends a copy of the key array, whether POST_NOTIFICATIONS
 * is granted (a checkSelfPermission result of 0), whether notifications are enabled, and the
 * optional Boolean unchanged.
 */
package app.push2

import app.analytics2.AnalyticsService
import android.app.Application
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import news.genre.PushCategory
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
) : AndroidViewModel(application) {
    /**
     * The flag is seeded once from NotificationManagerCompat at construction, and only
     * updatePushSettingState writes it afterwards. Each new value reaches uiState through combine.
     */
    private val currentNotificationPermissionStatus = MutableStateFlow(
        NotificationManagerCompat.from(getApplication<Application>()).areNotificationsEnabled()
    )
    /**
     * Combines the permission status with the settings stream into one PushSettingUiState.
     * Subscribers see PushSettingUiState.EMPTY until the first combined value arrives.
     */
    val uiState: StateFlow<PushSettingUiState> =
        combine(
            currentNotificationPermissionStatus,
            streamPushSettingUseCase.buildSettingsFlows()
        ) { permission, pushSettings ->
            PushSettingUiState(
                permission,
                pushSettings.pushUrgentEnabled,
                pushSettings.pushRegularMorningEnabled,
                pushSettings.pushRegularNoonEnabled,
                pushSettings.pushRegularEveningEnabled,
                pushSettings.pushRegularNightEnabled,
                pushSettings.pushFromDmenuNewsEnabled
            )
        }.distinctUntilChanged().stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            PushSettingUiState.EMPTY
        )

    // Registers the push keys together with the current notification permission state
    suspend fun syncNotificationPermission(let: Array<PushKeyType>, boolean: Boolean?) =
        registerPushKeyUseCase.collectPushSettings(
            let.copyOf(),
            ContextCompat.checkSelfPermission(getApplication(), "android.permission.POST_NOTIFICATIONS") == 0,
            NotificationManagerCompat.from(getApplication<Application>()).areNotificationsEnabled(),
            boolean
        )

    /** Re-reads whether the system lets the app post notifications (the screen calls it on each resume). */
    fun updatePushSettingState() {
        // A StateFlow ignores an assignment equal to its current value, so re-reading an unchanged
        // status emits nothing and leaves uiState as it is.
        currentNotificationPermissionStatus.value =
            NotificationManagerCompat.from(getApplication<Application>()).areNotificationsEnabled()
    }

    /** A push switch was flipped: its setting is saved, then its push key is registered again. */
    fun onCheckChanged(event: PushCheckChange) {
        // The setter and the registration run one after the other in a single coroutine, so the
        // key is registered only after the setter call returns. The job is cancelled along with
        // viewModelScope when the view model is cleared.
        viewModelScope.launch {
            // Each branch calls its setter with event.isChecked and uses let to discard the result
            // and yield a PushCategory, while urgent and unknown events yield null. For example,
            // MorningPushCheckChanged with isChecked false calls setFeatureEnabled(false) and then
            // yields RANKING_MORNING.
            val key = when (event) {
                is UrgentPushCheckChanged -> setPushUrgentEnabledUseCase.setLocationEnabled(event.isChecked).let { null }
                is MorningPushCheckChanged -> setPushRegularMorningEnabledUseCase.setFeatureEnabled(event.isChecked).let { PushCategory.RANKING_MORNING }
                is NoonPushCheckChanged -> setPushRegularNoonEnabledUseCase.setNotificationEnabled(event.isChecked).let { PushCategory.RANKING_DAYTIME }
                is EveningPushCheckChanged -> setPushRegularEveningEnabledUseCase.setAdEnabled(event.isChecked).let { PushCategory.RANKING_EVENING }
                is NightPushCheckChanged -> setPushRegularNightEnabledUseCase.setTrackingEnabled(event.isChecked).let { PushCategory.RANKING_NIGHT }
                is FromDmenuNewsPushCheckChanged -> setPushFromDmenuNewsEnabledUseCase.setPersonalizedAdsEnabled(event.isChecked).let { PushCategory.KEYWORD }
                else -> null
            }
            // Only a non-null key is registered, one category per call, with null as the optional
            // Boolean. The example above ends in
            // syncNotificationPermission(arrayOf(RANKING_MORNING), null), while an urgent toggle
            // only saves its setting.
            if (key != null) syncNotificationPermission(arrayOf(key), null)
        }
    }
}
