/*
 * Runs the settings list. The view model's uiState and dmarketData drive SettingScreen under
 * AppTheme. Each tapped row goes through onClickItem, which reports a transition event and then
 * opens an activity, a web page or a view model action. Two SettingActionHandler collectors react
 * to the view model's state and events while the activity is at least started. Every transition is
 * sent through report, which always names SettingTop as the source screen.
 */
package com.ixvano.android.dmenunews.ui.feature.setting

import app.ui.usertab.ActivityMemberInjector
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.lifecycle.ViewModelProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.DmLinkOpener
import app.analytics.ScreenTracker
import app.analytics2.AnalyticsService
import app.crash.installCrashHandler
import app.dispatch7.DeepLinkHandler
import app.setting.AboutAppItem
import app.setting.AccountItem
import app.setting.DarkThemeItem
import app.setting.DmarketSettingItem
import app.setting.FontSizeItem
import app.setting.FortuneItem
import app.setting.PushItem
import app.setting.TabSortItem
import com.ixvano.android.dmenunews.ui.feature.setting.push.SettingPushActivity
import com.ixvano.android.dmenunews.ui.feature.setting.tab.SettingTabSortActivity
import app.setting.SettingActionHandler
import app.setting.SettingItem
import app.setting.SettingUiStateLoaded
import app.setting.SettingViewModel
import app.setting.TransferItem
import app.setting.WeatherItem
import app.theme.AppTheme
import android.net.Uri
import androidx.compose.runtime.collectAsState
import com.ixvano.android.dmenunews.analytics.parameter.SettingTop
import android.content.res.Configuration
import app.account.ThemeMode
import app.screen.AnalyticsEvent as ButtonId
import app.screen.AppSettingDarkTheme
import app.screen.AppSettingFont
import app.screen.AppSettingPush
import app.screen.DisplaySettingFortune
import app.screen.DisplaySettingTab
import app.screen.DisplaySettingTransfer
import app.screen.DisplaySettingWeather
import app.screen.RelatedSiteDmarket
import app.screen.RelatedSiteMyDocomo
import app.screen.SupportAboutNewsApp
import app.screen.SupportHowToUse
import app.setting.DescriptionItem
import app.setting.SupportItem
import app.webview.WebViewIntents
import com.ixvano.android.dmenunews.analytics.event.EventTransition
import com.ixvano.android.dmenunews.analytics.parameter.CdUrl
import com.ixvano.android.dmenunews.analytics.parameter.ExternalLink
import com.ixvano.android.dmenunews.analytics.parameter.InAppWebView
import com.ixvano.android.dmenunews.analytics.parameter.RelatedSite
import com.ixvano.android.dmenunews.analytics.parameter.ScreenName
import com.ixvano.android.dmenunews.analytics.parameter.SettingAboutAppTop
import com.ixvano.android.dmenunews.analytics.parameter.SettingDarkModeTop
import com.ixvano.android.dmenunews.analytics.parameter.SettingFontTop
import com.ixvano.android.dmenunews.analytics.parameter.SettingPushTop
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabTop
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import com.ixvano.android.dmenunews.ui.feature.about.AboutActivity
import com.ixvano.android.dmenunews.ui.feature.setting.darkmode.SettingDarkModeActivity
import com.ixvano.android.dmenunews.ui.feature.setting.fontsize.SettingFontSizeActivity
import app.settings4.SettingsObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var injected = false

    // The members Hilt's generated base holds: the member injector runs in the first onCreate callback.
    val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Added at construction so member injection runs inside super.onCreate; all five @Inject
        // fields are usable only after that call.
        addOnContextAvailableListener(ActivityMemberInjector(this, 23))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * viewModels() resolves SettingViewModel through this Hilt-wrapped factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)


    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, SettingActivity::class.java)
        }
    }

    /**
     * Created on its first read inside setContent, through the Hilt factory above.
     */
    internal val viewModel: SettingViewModel by viewModels()

    @Inject
    lateinit var errorDialogHandler: ScreenTracker

    @Inject
    lateinit var settingsObserver: SettingsObserver

    @Inject
    lateinit var dmLinkOpener: DmLinkOpener

    @Inject
    lateinit var deepLinkDispatcher: DeepLinkHandler

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installCrashHandler()
        setContent {
            // collectAsState subscribes during composition, so each new uiState or dmarketData
            // value redraws the screen. Back finishes only this activity.
            AppTheme(false, settingsObserver.observeSettings(), analyticsService) {
                SettingScreen(
                    uiState = viewModel.uiState.collectAsState().value,
                    dmarketData = viewModel.dmarketData.collectAsState().value,
                    onClick = ::onClickItem,
                    onBackClick = ::finish,
                )
            }
        }
        errorDialogHandler.observeActivity(this)
        // Both observers receive the activity itself and are set up after setContent, once
        // super.onCreate has filled the injected fields.
        deepLinkDispatcher.observeApplicationLifeCycle(this)
        // The view model's account action (refreshSettings) opens the d-account settings screen through
        // the state; its sign-in request (trackClick's events) opens the sign-in screen.
        lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors when the activity drops below STARTED and
            // starts them again on the next start. Because uiState is read through .value, it is a
            // StateFlow, so it replays its current value to the new collector on each restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Wrapped in a child launch because collect suspends until it is cancelled;
                // without the launch, the events collector on the next line would never start.
                launch { viewModel.uiState.collect(SettingActionHandler(this@SettingActivity, 0)) }
                // The events collector runs directly in the repeatOnLifecycle block, which stays
                // suspended here until that block is cancelled.
                viewModel.events.collect(SettingActionHandler(this@SettingActivity, 1))
            }
        }
    }

    /**
     * A tapped settings row reports its transition from the settings screen (the row's button id) and opens its
     * screen or page; the d-account row goes through the view model. A row that cannot open (no app views its
     * address) reports the error state of the settings screen instead of stopping the app.
     */
    private fun onClickItem(item: SettingItem) {
        // The catch wraps the whole when, so every row's report, view model call or startActivity
        // that throws an Exception ends in the same error path.
        try {
            when (item) {
                is AccountItem -> if ((viewModel.uiState.value as? SettingUiStateLoaded)?.isLogin == true) {
                    viewModel.refreshSettings()
                } else {
                    viewModel.trackClick(analyticsService, SettingTop, null)
                }
                is DarkThemeItem -> open(SettingDarkModeTop, AppSettingDarkTheme.INSTANCE, SettingDarkModeActivity.getIntent(this))
                is FontSizeItem -> open(SettingFontTop, AppSettingFont.INSTANCE, Intent(this, SettingFontSizeActivity::class.java))
                is PushItem -> open(SettingPushTop, AppSettingPush.INSTANCE, Intent(this, SettingPushActivity::class.java))
                is TabSortItem -> open(SettingTabTop, DisplaySettingTab.INSTANCE, Intent(this, SettingTabSortActivity::class.java))
                is AboutAppItem -> open(SettingAboutAppTop, SupportAboutNewsApp.INSTANCE, Intent(this, AboutActivity::class.java))
                is WeatherItem -> openPage("https://weather.example/areaconf/index.html", DisplaySettingWeather.INSTANCE)
                is FortuneItem -> openPage("https://service.example/portal/fortune/src/fortune_ranking.html", DisplaySettingFortune.INSTANCE)
                is TransferItem -> openPage("https://transfer.example/diainfo/setting/", DisplaySettingTransfer.INSTANCE)
                // 説明: the user guide in the app's WebView; while the app is drawn dark, its dark page ("-dark.html").
                // The page opens before its transition is reported.
                is DescriptionItem -> {
                    // The guide address is read from loadUrls each time the row is tapped, not
                    // fixed in this class.
                    var url = dmLinkOpener.getDmnLinkUseCase.loadUrls().userGuideUrl
                    // The infix and binds tighter than ==, so only the masked night bits are
                    // compared with UI_MODE_NIGHT_YES. The result is passed to
                    // ThemeMode.current.isDark as the system setting.
                    val systemDark = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                    // replace changes every ".html" in the address, so guide.html becomes
                    // guide-dark.html. An address without ".html" stays as it is.
                    if (ThemeMode.current.isDark(systemDark)) url = url.replace(".html", "-dark.html")
                    startActivity(WebViewIntents.createIntent(this, url))
                    // The url that was opened, including any dark suffix, is the one that is
                    // reported.
                    report(InAppWebView, SupportHowToUse.INSTANCE, url)
                }
                // お問い合わせ: the support page, outside the app (the link opens before its transition is reported).
                is SupportItem -> {
                    val url = dmLinkOpener.getDmnLinkUseCase.loadUrls().dmnSupportUrl
                    dmLinkOpener.openUrl(url)
                    report(RelatedSite, RelatedSiteMyDocomo.INSTANCE, url)
                }
                is DmarketSettingItem -> viewModel.dmarketData.value?.let {
                    // The viewer starts in a new task. The button id and actionUrl both come from
                    // the current dmarketData, so the event names the link that was opened. For
                    // example, if no app handles actionUrl, open has already sent the event before
                    // startActivity throws into the catch.
                    open(RelatedSite, RelatedSiteDmarket(it.buttonId),
                        Intent(Intent.ACTION_VIEW, Uri.parse(it.actionUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), it.actionUrl)
                }
                else -> {}
            }
        } catch (e: Exception) {
            // The tap is dropped after the error is handed to errorDialogHandler, with SettingTop
            // as the screen; nothing is retried.
            errorDialogHandler.handle(SettingTop, null)
        }
    }

    /**
     * The event is sent before the intent starts, so a startActivity that throws still leaves the
     * transition reported.
     */
    private fun open(destination: ScreenName, buttonId: ButtonId, intent: Intent, url: String? = null) {
        report(destination, buttonId, url)
        startActivity(intent)
    }

    /** A service's settings page, through the app's webview link (in the app when its host is allowed). */
    private fun openPage(url: String, buttonId: ButtonId) {
        // Reported before the view model opens the page, in the same order as open.
        report(ExternalLink, buttonId, url)
        viewModel.openWebview(url)
    }

    /**
     * Every event has SettingTop as its source and UserAction.Click as its action; the url, which
     * is null for native screens, goes through CdUrl.createThroughDomain.
     */
    private fun report(destination: ScreenName, buttonId: ButtonId, url: String?) = analyticsService.send(
        EventTransition(SettingTop, destination, CdUrl.createThroughDomain(url), buttonId, userAction = UserAction.Click)
    )
}
