/*
 * Hosts the font-size setting screen. A context-available listener added at construction fills the
 * injected fields, and a factory built from the activity's component serves the view models.
 * onCreate then shows the Compose content and hands the activity to the screen tracker. The
 * injected flag, the lazy component manager and the factory override give the field injection and
 * the view-model lookup the same generated component.
 */
package com.ixvano.android.dmenunews.ui.feature.setting.fontsize

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.usertab.ActivityMemberInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.crash.installCrashHandler
import app.analytics.ScreenTracker
import app.analytics2.AnalyticsService
import app.settings4.SettingsObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import settings.fontsize.SettingFontSizeViewModel

@AndroidEntryPoint
class SettingFontSizeActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var injected = false

    // The members Hilt's generated base holds: the member injector runs in the first onCreate callback
    // (ActivityMemberInjector's default case serves this activity).
    val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityMemberInjector(this, 29))
    }

    /**
     * Delegates to the lazy manager, so the component is built on the first request and the same
     * one is returned after that.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory in Hilt's activity factory, so the viewModels() lookup below
     * resolves through the same component as the injected fields.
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
     * Lazy: the view model is looked up from the factory above on first access, not at
     * construction.
     */
    val viewModel: SettingFontSizeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The context-available listeners fire inside ComponentActivity.onCreate, so the lateinit
        // fields are set only once super.onCreate returns. Reading preferences or navigator before
        // that line would throw UninitializedPropertyAccessException.
        installCrashHandler()
        setContent {
            ContentLambda(preferences, navigator)
        }
        errorDialogHandler.observeActivity(this)
    }

    companion object
}
