package com.ixvano.android.dmenunews.ui.feature.setting.push

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.analytics.ScreenTracker
import app.analytics2.AnalyticsService
import app.settings4.SettingsObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import settings.push.SettingPushViewModel

@AndroidEntryPoint
class SettingPushActivity : ComponentActivity() {
    @Inject
    lateinit var navigator: SettingsObserver

    @Inject
    lateinit var preferences: AnalyticsService

    @Inject
    lateinit var errorDialogHandler: ScreenTracker

    private val viewModel: SettingPushViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Installed before setContent, so it is already in place when the first composition runs.
        app.crash.installCrashHandler(this)
        setContent {
            ContentLambda(preferences, navigator)
        }
        errorDialogHandler.observeActivity(this)
    }

    /**
     * This is onResume rather than onCreate so the state refreshes each time the screen returns,
     * for example after the user changes notifications in system settings.
     */
    override fun onResume() {
        super.onResume()
        // Sync the notification-enabled state with the system setting
        viewModel.updatePushSettingState()
    }

    companion object
}
