/*
 * Shows the dark mode choice. Each ThemeMode in ThemeMode.all is offered as a radio option, the
 * view model's darkModeState marks the selected one, and a tap goes to the view model's
 * onClickRadio. The screen is wrapped in AppTheme, which is fed the settings observer's stream and
 * the analytics service. Hilt fills the @Inject fields inside super.onCreate, before setContent
 * reads them.
 */
package com.ixvano.android.dmenunews.ui.feature.setting.darkmode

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
import androidx.compose.runtime.collectAsState
import app.analytics.ScreenTracker
import app.analytics2.AnalyticsService
import app.account.ThemeMode
import app.theme.AppTheme
import app.crash.installCrashHandler
import app.settings4.SettingsObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingDarkModeActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var injected = false

    // The members Hilt's generated base holds: the member injector runs in the first onCreate callback.
    val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Added at construction so member injection runs inside super.onCreate, before the
        // injected fields are read in setContent.
        addOnContextAvailableListener(ActivityMemberInjector(this, 26))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * viewModels() builds SettingDarkModeViewModel through this Hilt-wrapped factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)


    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, SettingDarkModeActivity::class.java)
        }
    }

    /**
     * Lazy: the view model is created on its first read inside setContent.
     */
    private val viewModel: SettingDarkModeViewModel by viewModels()

    @Inject
    lateinit var errorDialogHandler: ScreenTracker

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var settingsObserver: SettingsObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installCrashHandler()
        setContent {
            // settingsObserver and analyticsService are read here, after super.onCreate has
            // injected them.
            AppTheme(false, settingsObserver.observeSettings(), analyticsService) {
                // The selection is read from darkModeState on each recomposition, so the marked
                // radio changes after onClickRadio updates the state. The option list comes from
                // ThemeMode.all, not from the view model.
                DarkModeScreen(
                    onBackClick = { finish() },
                    onClickRadio = viewModel::onClickRadio,
                    radioModeList = ThemeMode.all,
                    selectedMode = viewModel.darkModeState.collectAsState().value.appThemeDarkMode
                )
            }
        }

        // Runs after setContent, once errorDialogHandler has been injected.
        errorDialogHandler.observeActivity(this)
    }
}
