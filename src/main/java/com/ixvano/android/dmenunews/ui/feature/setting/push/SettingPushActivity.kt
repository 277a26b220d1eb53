/*
 * Hosts the push-notification setting screen, wired like the other setting activities. A
 * context-available listener injects the fields, and Hilt's factory builds the view model.
 * onCreate shows the Compose screen and registers the activity with the screen tracker. Every
 * onResume asks the view model to refresh its push state. onResume runs on first display and again
 * on each return to the foreground, for example after the user changes notifications in the system
 * settings and comes back.
 */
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
import app.push2.ActivityInjector
import app.crash.installCrashHandler
import app.push2.PushSettingViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class SettingPushActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var injected = false

    // The members Hilt's generated base holds: the activity's injector (ActivityInjector mode 0) runs in the
    // first onCreate callback.
    val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 0))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Without this override, viewModels() would use the plain default factory instead of the one
     * from this activity's Hilt component.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    @Inject
    lateinit var navigator: SettingsObserver

    @Inject
    lateinit var preferences: AnalyticsService

    @Inject
    lateinit var errorDialogHandler: ScreenTracker

    /**
     * First read in onResume, which always follows onCreate, so by then the injection listener has
     * run and the factory can build it.
     */
    internal val viewModel: PushSettingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate must come first, because it dispatches the injection listener that sets
        // the three lateinit fields used in the next lines.
        installCrashHandler()
        setContent {
            PushSettingScreen(preferences, navigator)
        }
        errorDialogHandler.observeActivity(this)
    }

    override fun onResume() {
        // super.onResume is called before the refresh, so the lifecycle is already RESUMED when
        // the view model updates its state.
        super.onResume()
        // Sync the notification-enabled state with the system setting
        viewModel.updatePushSettingState()
    }

    companion object
}
