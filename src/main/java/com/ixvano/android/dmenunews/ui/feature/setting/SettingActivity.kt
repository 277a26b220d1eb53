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
import app.setting.SettingViewModel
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

    private val viewModel: SettingViewModel by viewModels()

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
            SettingScreen(
                onClickShareSetting = viewModel::onClickShareSetting,
                onClickRecommendSetting = viewModel::onClickRecommendSetting,
                onClickClearTopicSelect = viewModel::onClickClearTopicSelect,
                onClickDefaultTopicSelect = viewModel::onClickDefaultTopicSelect,
                onClickFromRegistrationFree = { isSettingPreviousRegion ->
                    viewModel.onClickFromRegistrationFree(isSettingPreviousRegion, this)
                },
                onClickSetting = viewModel::onClickSetting,
                updateIsApplyTopics = viewModel::updateIsApplyTopics,
                onClickDaccount = viewModel::onClickDaccount,
                onClickBookmark = viewModel::onClickBookmark,
                onClickFromUseTutorial = viewModel::onClickFromUseTutorial,
                onClickFaq = viewModel::onClickFaq,
                onClickContact = viewModel::onClickContact,
                onClickDarkMode = viewModel::onClickDarkMode,
                isApplyTopics = viewModel.isApplyTopics,
                selectedSettingTitleResId
                = viewModel.selectedSettingTitleResId.intValue,
                onClickMobileOwnerInfo
                = viewModel::onClickMobileOwnerInfo,
                onFinish = viewModel::onFinish
            )
        }
        errorDialogHandler.observeActivity(this)
        deepLinkDispatcher.observeLifecycle(this)
        // Collected without repeatOnLifecycle, so links are opened even while the activity is
        // stopped. Collection ends only when lifecycleScope is cancelled on destroy.
        lifecycleScope.launch {
            viewModel.navigate.collect { dmContent ->
                dmLinkOpener.openSpecifiedDmLink(this@SettingActivity, dmContent)
            }
        }
        lifecycleScope.launch {
            // Collection stops below STARTED and begins afresh on each return to STARTED. A finish
            // request is therefore acted on only while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only true closes the screen. False emissions are ignored.
                viewModel.finish.collect { isFinish ->
                    if (isFinish) finish()
                }
            }
        }
    }
}
