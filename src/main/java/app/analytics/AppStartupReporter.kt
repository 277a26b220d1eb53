/*
 * Reports app settings and install facts as analytics user properties, each method reading its
 * source once and handing an event object to analyticsService.report. Stream-backed settings are
 * read by wrapping the source in a short-lived flow collected by an EventCollector that gets the
 * reporter itself, and firstOrNull cuts that flow off at its first emission. The install version
 * and install date each check a stored flag first, report, and only then call a repository step,
 * so that order matters. The user id goes straight to FirebaseAnalytics. The class keeps no
 * mutable state, so its methods can be called independently.
 */
package app.analytics

import account.ObserveDaccountIsAutoLoginUseCase
import account.DaccountLoginStatusUseCase
import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import app.account.ArticleFontSize
import app.account.ThemeMode
import app.analytics2.AnalyticsService
import app.asyncresult.WeatherDataStoreCache
import app.asyncresult.WeatherDataStoreHolder
import app.config3.SharedInstance
import app.favorite.GetFavoriteArticleCountUseCase
import app.history.IsFavoriteHistoryUseCase
import app.settings2.AdIdHolder
import app.settings2.GetUserTabsUseCase
import app.settings2.TabKeyMapper
import app.settings3.AppPushFcmDirect
import app.settings3.AdIdPermissionSetting
import app.settings3.AutoLoginSetting
import app.settings3.DarkModeSetting
import app.settings3.FavoriteArticleProperty
import app.settings3.FirstInstallAppVersion
import app.settings3.FirstInstallDate
import app.settings3.FontSizeSetting
import app.settings3.LoginSetting
import app.settings3.PushPermissionSetting
import app.settings4.GetAppThemeUseCase
import app.settings4.SettingsFlowProvider
import app.settings4.SettingsObserver
import app.startup.LaunchInfoHolder
import app.storage3.PreferenceRepository
import app.usertab.UserTabHolder
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import fortune2.FortuneDataStoreProvider
import fortune2.FortuneDataStoreReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import transfer.DataStoreRepositoryHolder
import transfer.DataStoreRepositoryWrapper

/**
 * Built by injection; the stream sources are called or observed only inside the report methods,
 * and analyticsService, setTabsSettingDataMapUseCase and isAdIdAvailableUseCase are public while
 * the rest are private.
 */
class AppStartupReporter @Inject constructor(
    private val streamArticleFontSizeUseCase: SettingsObserver,
    private val streamPrefectureCityCodeManualUseCase: WeatherDataStoreCache,
    private val streamPrefectureCityCodeAutoSyncUseCase: WeatherDataStoreHolder,
    private val streamFortuneCodeManualUseCase: FortuneDataStoreReader,
    private val streamFortuneCodeAutoSyncUseCase: FortuneDataStoreProvider,
    private val streamTransferLinesManualUseCase: DataStoreRepositoryWrapper,
    private val streamTransferLinesAutoSyncUseCase: DataStoreRepositoryHolder,
    private val streamDaccountLoggedInUseCase: DaccountLoginStatusUseCase,
    private val streamDaccountIsAutoLoginUseCase: ObserveDaccountIsAutoLoginUseCase,
    private val getAppThemeDarkModeUseCase: GetAppThemeUseCase,
    val isAdIdAvailableUseCase: AdIdHolder,
    private val streamUserTabsStatusInfoUseCase: GetUserTabsUseCase,
    private val streamUserTabUseCase: UserTabHolder,
    val setTabsSettingDataMapUseCase: TabKeyMapper,
    private val streamPushSettingUseCase: SettingsFlowProvider,
    // Accepted but not kept by this class.
    getFirstLaunchTimeUseCase: LaunchInfoHolder,
    private val getFavoriteArticleCountUseCase: GetFavoriteArticleCountUseCase,
    private val isFavoriteHistoryUseCase: IsFavoriteHistoryUseCase,
    private val applicationLaunchInfoRepository: PreferenceRepository,
    private val applicationConfig: SharedInstance,
    private val application: Application,
    val analyticsService: AnalyticsService,
) {

    /** Sets (or with null clears) the analytics user id. */
    fun setUserId(userId: String?) {
        // getInstance returns the process-wide FirebaseAnalytics object, so the id applies to
        // every later event from the app.
        FirebaseAnalytics.getInstance(application).setUserId(userId)
    }

    /**
     * Reports whether the advertising id may be used. Blocking: the caller runs it on its own
     * thread. A failed lookup counts as off, so "on" is sent only when the lookup succeeds and
     * ad tracking is not limited.
     */
    fun reportAdvertisingId() {
        // runCatching catches any Throwable, including a missing Play services client, and routes
        // it to the "off" branch.
        runCatching {
            // Negated, so limited tracking true gives enabled false and the report "off".
            !AdvertisingIdClient.getAdvertisingIdInfo(application).isLimitAdTrackingEnabled
        }.onSuccess { enabled ->
            analyticsService.report(AdIdPermissionSetting(if (enabled) "on" else "off"))
        }.onFailure {
            analyticsService.report(AdIdPermissionSetting("off"))
        }
    }

    // The service settings (fortune, transfer lines, weather city), each as stored manually and as
    // auto-synced from the d-menu: EventCollector kinds 1/0 (fortune), 4/3 (transfer), 7/6 (weather).
    // Only the first value of each stream is read.

    suspend fun reportNotificationSetting() {
        // The outer flow's body collects the source with an EventCollector bound to that outer
        // collector; firstOrNull stops at the first Unit it sees, which cancels the source
        // collection, and yields null if the source ends first. The manual read finishes before
        // the auto-sync read starts.
        flow<Unit> { streamFortuneCodeManualUseCase().collect(EventCollector(this, this@AppStartupReporter, 1)) }.firstOrNull()
        flow<Unit> { streamFortuneCodeAutoSyncUseCase().collect(EventCollector(this, this@AppStartupReporter, 0)) }.firstOrNull()
    }

    suspend fun reportLaunchCount() {
        // Reads the auto-synced transfer lines stream, kind 3, with the same first-Unit cutoff.
        flow<Unit> { streamTransferLinesAutoSyncUseCase().collect(EventCollector(this, this@AppStartupReporter, 3)) }.firstOrNull()
    }

    suspend fun reportAccountState() {
        // Reads the manually stored transfer lines stream, kind 4.
        flow<Unit> { streamTransferLinesManualUseCase().collect(EventCollector(this, this@AppStartupReporter, 4)) }.firstOrNull()
    }

    suspend fun reportOsSetting() {
        // Reads the auto-synced weather city stream, kind 6.
        flow<Unit> { streamPrefectureCityCodeAutoSyncUseCase().collect(EventCollector(this, this@AppStartupReporter, 6)) }.firstOrNull()
    }

    /**
     * Reads the manually stored weather city stream, kind 7.
     */
    suspend fun reportPremiumState() {
        flow<Unit> { streamPrefectureCityCodeManualUseCase().collect(EventCollector(this, this@AppStartupReporter, 7)) }.firstOrNull()
    }

    suspend fun reportAutoLoginStatus() {
        // first() throws NoSuchElementException on an empty flow, so unlike the firstOrNull
        // readers this method fails without reporting anything.
        val isAutoLogin = streamDaccountIsAutoLoginUseCase.observe().first()
        analyticsService.report(AutoLoginSetting(isAutoLogin))
    }


    fun reportDarkModeTheme(darkMode: ThemeMode? = null) {
        // An explicit argument overrides the stored theme. FOLLOW_SYSTEM is sent as null instead of a
        // name.
        val isDarkMode = when (darkMode ?: getAppThemeDarkModeUseCase.getTheme()) {
            // The when has no else, so a new ThemeMode value fails compilation here until it is
            // mapped; OFF, for example, gives "light".
            ThemeMode.ON -> "dark"
            ThemeMode.FOLLOW_SYSTEM -> null
            ThemeMode.OFF -> "light"
        }
        analyticsService.report(DarkModeSetting(isDarkMode))
    }

    suspend fun reportFavoriteHistory() {
        try {
            // first() throws on an empty flow, which lands in the catch below, while an empty
            // favourite count flow falls back to 0 without failing.
            val firstOpenApp = isFavoriteHistoryUseCase.observe().first()
            val favoriteCount = getFavoriteArticleCountUseCase.all().firstOrNull() ?: 0
            analyticsService.report(FavoriteArticleProperty(firstOpenApp, favoriteCount))
        } catch (e: Exception) {
            // Report the fallback values, then let the failure propagate.
            analyticsService.report(FavoriteArticleProperty(false, 0))
            // Rethrown after the fallback report, so callers still see the error and the property
            // is never left unset.
            throw e
        }
    }

    suspend fun reportInstallState() {
        // getOrDefault(false) treats a failed lookup as "not set", so reporting goes ahead rather
        // than being skipped.
        if (applicationLaunchInfoRepository.isInstallAppVersionCodeSet().getOrDefault(false)) {
            return
        }
        // The version code is reported only when the app has never been updated.
        val name = try {
            // API 33 and above take PackageInfoFlags built from a Long; older releases use the
            // deprecated Int-flag overload.
            val packageInfo: PackageInfo = if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)) {
                application.packageManager
                    .getPackageInfo(
                        application.packageName,
                        PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                    )
            } else {
                @Suppress("DEPRECATION")
                application.packageManager.getPackageInfo(
                    application.packageName,
                    PackageManager.GET_META_DATA
                )
            }
            val firstInstallTime: Long = packageInfo.firstInstallTime
            val lastUpdateTime: Long = packageInfo.lastUpdateTime
            // A fresh install has equal times, so a versionCode of 120 is sent as "120"; once
            // updated, lastUpdateTime is later and "0" is sent, as it is when the package lookup
            // throws.
            if (firstInstallTime == lastUpdateTime) {
                applicationConfig.versionCode.toString()
            } else {
                "0"
            }
        } catch (e: Exception) {
            "0"
        }
        analyticsService.report(FirstInstallAppVersion(name))
        // Called only after the report returns, so an exception from report skips it.
        applicationLaunchInfoRepository.runTaskTen()
    }

    suspend fun reportLaunchDate() {
        if (applicationLaunchInfoRepository.isInstallDateSet().getOrDefault(false)) {
            return
        }
        // Locale.US keeps the eight digits, year then month then day, in ASCII; the date is taken
        // in the device's default time zone.
        val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
        // Today's date on the device is recorded, not the package's firstInstallTime.
        val date = dateFormat.format(Date(System.currentTimeMillis()))
        analyticsService.report(FirstInstallDate(date))
        // As with the version, this step runs only after the report succeeds.
        applicationLaunchInfoRepository.runTaskEleven()
    }

    suspend fun reportSelectedLocation(userVisibleType: ArticleFontSize? = null) {
        // An argument wins; otherwise the first stored setting is used, and an empty flow or a
        // null value returns without reporting.
        val fontSize =
            userVisibleType ?: streamArticleFontSizeUseCase.observeSettings().firstOrNull() ?: return
        // The font size from the chosen value is reported as a string under FontSizeSetting.
        analyticsService.report(FontSizeSetting(fontSize.fontSize.toString()))
    }

    suspend fun reportPushSetting() {
        // An empty or null login status skips the report instead of sending a default.
        val loggedIn =
            streamDaccountLoggedInUseCase.getLoginStatus().firstOrNull() ?: return
        analyticsService.report(LoginSetting(loggedIn))
    }

    suspend fun reportAppConfig() {
        // Both events below are built from this one snapshot, so they always agree on
        // pushFromDmenuNewsEnabled.
        val pushUrgent = streamPushSettingUseCase.buildSettingsFlows().firstOrNull() ?: return
        analyticsService.report(
            PushPermissionSetting(
                pushUrgentEnabled = pushUrgent.pushUrgentEnabled,
                pushRegularMorningEnabled = pushUrgent.pushRegularMorningEnabled,
                pushRegularNoonEnabled = pushUrgent.pushRegularNoonEnabled,
                pushRegularEveningEnabled = pushUrgent.pushRegularEveningEnabled,
                pushRegularNightEnabled = pushUrgent.pushRegularNightEnabled,
                pushFromDmenuNewsEnabled = pushUrgent.pushFromDmenuNewsEnabled,
            )
        )
        // The same flag is sent a second time as its own property, after the combined push event.
        analyticsService.report(AppPushFcmDirect(pushUrgent.pushFromDmenuNewsEnabled))
    }

    // Only the first tab list is read; EventCollector kind 5 reports its home, keyword and region
    // tab sets. The result is Unit, or null if the flow ends without a value.
    suspend fun loadUserTabs() = flow<Unit> {
        // Same first-Unit cutoff as the service-setting readers above; the source collection is
        // cancelled once EventCollector emits.
        streamUserTabUseCase().collect(EventCollector(this, this@AppStartupReporter, 5))
    }.firstOrNull()

    // Only the first status is read; EventCollector kind 2 reports it. The result is Unit, or null
    // if the flow ends without a value.
    suspend fun loadTabSettings() = flow<Unit> {
        // Unlike loadUserTabs, the source here is obtained through observe() rather than by
        // invoking the holder.
        streamUserTabsStatusInfoUseCase.observe().collect(EventCollector(this, this@AppStartupReporter, 2))
    }.firstOrNull()
}

/** The name the view models and SwitchingProvider give this reporter. */
typealias UserPropertyHandler = AppStartupReporter
