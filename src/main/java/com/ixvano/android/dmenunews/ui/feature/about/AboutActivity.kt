/*
 * Shows the about screen in Compose from a plain ComponentActivity. The @Inject fields are filled
 * by the member injector registered in init once the context becomes available during
 * super.onCreate. onCreate then installs the crash handler and sets AboutScreenContent, and it
 * reads none of the injected fields itself.
 */
package com.ixvano.android.dmenunews.ui.feature.about

import app.ui.usertab.ActivityMemberInjector
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.lifecycle.ViewModelProvider
import app.analytics2.AnalyticsService
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.config3.SharedInstance
import app.crash.installCrashHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.settings4.SettingsObserver
import app.analytics.DmLinkOpener

@AndroidEntryPoint
class AboutActivity :
    ComponentActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var injected = false

    // The members Hilt's generated base holds: the member injector runs in the first onCreate callback.
    val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // The listener fires during super.onCreate, so the lateinit fields below are only safe to
        // read after that call returns.
        addOnContextAvailableListener(ActivityMemberInjector(this, 6))
    }

    /**
     * Delegates to the lazily created manager, which is built on first access.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory so Hilt-aware view models requested from this activity can be
     * created with their dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)


    @Inject
    lateinit var configStore: SharedInstance

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var networkMonitor: SettingsObserver

    @Inject
    lateinit var dialogHandler: DmLinkOpener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, once injection has completed.
        installCrashHandler()
        setContent {
            AboutScreenContent()
        }
    }

    companion object
}
