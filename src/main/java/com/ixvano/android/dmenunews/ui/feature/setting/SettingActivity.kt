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
        addOnContextAvailableListener(ActivityMemberInjector(this, 23))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)


    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, SettingActivity::class.java)
        }
    }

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
        deepLinkDispatcher.observeApplicationLifeCycle(this)
        // The view model's account action (refreshSettings) opens the d-account settings screen through
        // the state; its sign-in request (trackClick's events) opens the sign-in screen.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiState.collect(SettingActionHandler(this@SettingActivity, 0)) }
                viewModel.events.collect(SettingActionHandler(this@SettingActivity, 1))
            }
        }
    }

    /** A tapped settings row opens its screen or page. */
    private fun onClickItem(item: SettingItem) {
        when (item) {
            is AccountItem -> if ((viewModel.uiState.value as? SettingUiStateLoaded)?.isLogin == true) {
                viewModel.refreshSettings()
            } else {
                viewModel.trackClick(analyticsService, SettingTop, null)
            }
            is DarkThemeItem -> startActivity(SettingDarkModeActivity.getIntent(this))
            is FontSizeItem -> startActivity(Intent(this, SettingFontSizeActivity::class.java))
            is PushItem -> startActivity(Intent(this, SettingPushActivity::class.java))
            is TabSortItem -> startActivity(Intent(this, SettingTabSortActivity::class.java))
            is AboutAppItem -> startActivity(Intent(this, AboutActivity::class.java))
            is WeatherItem -> viewModel.openWebview("https://weather.example/areaconf/index.html")
            is FortuneItem -> viewModel.openWebview("https://service.example/portal/fortune/src/fortune_ranking.html")
            is TransferItem -> viewModel.openWebview("https://transfer.example/diainfo/setting/")
            is DmarketSettingItem -> viewModel.dmarketData.value?.let {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.actionUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            else -> {}
        }
    }
}
