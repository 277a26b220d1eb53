/*
 * Holds the settings screen state in a single StateFlow that starts empty and turns loaded when
 * either collector launched in init first emits. One collector merges login status with the
 * completed and synced flags through SettingSyncCollector, and the other sets the account name.
 * Both write by copy, so neither erases the other's fields. Init also reads a remote-config entry
 * into dmarketData. refreshSettings only raises shouldSettingDaccount, which SettingActionHandler
 * then consumes and clears.
 */
package app.setting

import android.app.Application
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import account.DaccountLoginStatusUseCase
import app.analytics.ScreenTracker
import app.analytics2.AnalyticsService
import app.analytics4.ClickTrackingViewModel
import app.asyncresult.WeatherSettingsCache
import app.asyncresult.WeatherSettingsStore
import app.callbacks2.RemoteConfigHolderFive
import app.dispatch7.DeepLinkHandler
import fortune2.FortuneSettingReader
import fortune2.FortuneSettingWriter
import app.settings4.CookieRefresher
import transfer.DataLinkRepositoryProvider
import transfer.DataLinkRepositoryWrapper
import com.ixvano.android.dmenunews.domain.remoteconfig.usecase.DmarketData
import javax.inject.Inject
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.LogHolder

/**
 * [SettingActivity] に対応する [ViewModel] 実装.
 */
internal class SettingViewModel @Inject constructor(
    private val streamDaccountStatusUseCase: CookieRefresher,
    private val deepLinkDispatcher: DeepLinkHandler,
    getDmarketDataUseCase: RemoteConfigHolderFive,
    private val streamIsWeatherSettingsCompletedUseCase: WeatherSettingsStore,
    private val streamIsWeatherSettingSyncedUseCase: WeatherSettingsCache,
    private val streamIsFortuneSettingsCompletedUseCase: FortuneSettingWriter,
    private val streamIsFortuneSettingSyncedUseCase: FortuneSettingReader,
    private val streamIsTransferSettingsCompletedUseCase: DataLinkRepositoryProvider,
    private val streamIsTransferLinesSettingSyncedUseCase: DataLinkRepositoryWrapper,
    private val streamLoginStatusUseCase: DaccountLoginStatusUseCase,
    private val errorDialogHandler: ScreenTracker,
    private val analyticsService: AnalyticsService,
    val application: Application
) : ClickTrackingViewModel() {

    /**
     * Mutable and internal because SettingActionHandler writes to it directly as well as this
     * class.
     */
    internal val _uiState = MutableStateFlow<SettingAvailability>(SettingUiStateEmpty())

    /** UI ステート. */
    val uiState: StateFlow<SettingAvailability> = _uiState

    /**
     * 現在のステートから UI ステート ( データ読み込み済み ) を取得する.
     *
     * @param currentState 現在のステート
     * @return 型キャストされた [SettingUiStateLoaded]
     */
    fun toLoadedState(currentState: SettingAvailability) =
        when (currentState) {
            is SettingUiStateLoaded -> currentState
            is SettingUiStateEmpty -> SettingUiStateLoaded("", false, false, false, false, false)
        }

    /**
     * refreshSettings returns early while this is held, so a tap during a running update starts no
     * new one.
     */
    private val submitGuard = Mutex()
    private val refreshGuard = Mutex()
    private val loginGuard = Mutex()
    private val syncGuard = Mutex()

    /**
     * Set once in init: null means the remote config read failed or at least one field was blank.
     */
    val dmarketData = MutableStateFlow<DmarketData?>(null)

    init {
        /** 各種設定の完了状態と同期状態を収集し、 [SettingsData] で [uiState] を更新. */
        viewModelScope.launch {
            // combine first emits only after every source, including the nested sync combine, has
            // produced a value, and then on each change. The lambda parameters follow source order
            // (weather, fortune, transfer), not the named-argument order used below.
            combine(
                streamLoginStatusUseCase.getLoginStatus(),
                streamIsWeatherSettingsCompletedUseCase(),
                streamIsFortuneSettingsCompletedUseCase(),
                streamIsTransferSettingsCompletedUseCase(),
                // combine() の引数は5つまでのため、同期状態はまとめて1つのマップにする
                combine(
                    streamIsWeatherSettingSyncedUseCase(),
                    streamIsTransferLinesSettingSyncedUseCase(),
                    streamIsFortuneSettingSyncedUseCase(),
                ) { isWeatherSynced, isTransferSynced, isFortuneSynced ->
                    mapOf(
                        "isWeatherSettingSynced" to isWeatherSynced,
                        "isTransferSettingSynced" to isTransferSynced,
                        "isFortuneSettingSynced" to isFortuneSynced,
                    )
                },
            ) { isLoggedIn, isWeatherSettingsCompleted, isFortuneSettingsCompleted, isTransferSettingsCompleted, syncStatusMap ->
                SettingSyncCollector(
                    isLoggedIn = isLoggedIn,
                    isWeatherSettingCompleted = isWeatherSettingsCompleted,
                    isTransferSettingCompleted = isTransferSettingsCompleted,
                    isFortuneSettingCompleted = isFortuneSettingsCompleted,
                    syncStatusMap = syncStatusMap
                ).toSettingsData()
            }.collect { data ->
                _uiState.update { state ->
                    toLoadedState(state).copy(
                        isLogin = data.isLoggedIn,
                        hasWeatherSetting = data.hasWeatherSetting,
                        hasTransferSetting = data.hasTransferSetting,
                        hasFortuneSetting = data.hasFortuneSetting,
                    )
                }
            }
        }
        /** dアカウントの状態を取得して [uiState] のアカウント名を更新. */
        viewModelScope.launch {
            // Whichever collector emits first turns the empty state into a loaded one with
            // defaults (empty name, all flags false) before filling in its own fields.
            streamDaccountStatusUseCase().collect { accountStatus ->
                _uiState.update { state ->
                    toLoadedState(state).copy(accountName = accountStatus.name)
                }
            }
        }

        // getOrNull and the safe cast both turn a failed read, or a value of another type, into
        // null.
        val remoteConfig = getDmarketDataUseCase.remoteConfigRepository
            .getConfigValue("dpoint_market_url", typeOf<DmarketData>())
            .getOrNull() as? DmarketData
        dmarketData.value = when {
            // 全項目に空白以外の値がある場合のみ採用する
            remoteConfig != null && remoteConfig.buttonId.isNotBlank() &&
                remoteConfig.buttonName.isNotBlank() && remoteConfig.actionUrl.isNotBlank() -> remoteConfig
            else -> null // 取得失敗または不正な値なら null を採用
        }
    }

    /** WebView 表示用のディープリンクを発行. */
    fun openWebview(url: String) {
        val uri = "dmenunews://webview?url=${Uri.encode(url)}".toUri()
        deepLinkDispatcher.onNewIntent(false, uri)
    }

    /**
     * Asks the screen to open the d account settings, but only for a logged-in user.
     */
    fun refreshSettings() {
        if (submitGuard.isLocked) return
        // This cast throws if it runs before either collector has produced a loaded state.
        val loaded = uiState.value as SettingUiStateLoaded
        LogHolder.logger.debug()
        viewModelScope.launch {
            submitGuard.withLock {
                // isLogin comes from the snapshot taken before launch, not from the state at the
                // time of the update.
                if (loaded.isLogin) {
                    _uiState.update { state ->
                        if (state is SettingUiStateLoaded) state.copy(shouldSettingDaccount = true) else state
                    }
                }
            }
        }
    }
}
