/*
 * Hosts the tab display list setting screen, built like the push setting activity except for the
 * injector's mode argument. Construction registers the injector to run on the first context
 * callback, which fills the navigator, preferences and tracker fields. Hilt's activity factory
 * then serves viewModels() from the same component. onCreate shows ContentLambda with the
 * analytics service and settings observer, then attaches the screen tracker to the activity.
 */
package com.ixvano.android.dmenunews.ui.feature.setting.tab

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
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import tabs.TabsViewModel

/**
 * タブ表示一覧設定画面
 */
@AndroidEntryPoint
class SettingTabSortActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var injected = false

    // The members Hilt's generated base holds: the activity's injector (ActivityInjector's other mode) runs in
    // the first onCreate callback.
    val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 1))
    }

    /**
     * Built lazily by the manager on first call and reused for the activity's lifetime.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Routes viewModels() through Hilt's factory so the TabsViewModel lookup uses this activity's
     * component rather than the plain default.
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
     * Lazy and internal, so it is created only on first access.
     */
    internal val viewModel: TabsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, by which point the injection listener has set every lateinit
        // field read below.
        installCrashHandler()
        setContent {
            ContentLambda(preferences, navigator)
        }
        errorDialogHandler.observeActivity(this)
    }

    companion object
}
