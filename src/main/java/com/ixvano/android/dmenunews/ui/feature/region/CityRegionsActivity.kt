/*
 * Shows the city region list through CityRegionsScreenContent, backed by a CityRegionsViewModel
 * and an injected ScreenTracker and SettingsObserver. onCreate first calls initComponent, whose
 * base onCreate fires the listener added in init, and only then installs the crash handler, sets
 * the content and calls observeActivity. The lazily built component manager feeds both
 * generatedComponent and the SavedStateHandleHolder kept in handle, which onDestroy clears.
 */
package com.ixvano.android.dmenunews.ui.feature.region

import app.ui.usertab.ActivityMemberInjector
import androidx.lifecycle.ViewModelProvider
import app.analytics2.AnalyticsService
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.activity.ComponentActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import app.crash.installCrashHandler
import dagger.hilt.android.internal.managers.ActivityComponentManager
import javax.inject.Inject
import app.region3.CityRegionsScreenContent
import app.region3.CityRegionsViewModel
import app.settings4.SettingsObserver
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.analytics.ScreenTracker

class CityRegionsActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    /**
     * Resolved lazily through defaultViewModelProviderFactory; its first read happens when the
     * content lambda composes.
     */
    val viewModel by viewModels<CityRegionsViewModel>()

    var handle: SavedStateHandleHolder? = null

    @Volatile
    var componentManager: ActivityComponentManager? = null

    val lock = Any()

    var injected = false

    @Inject
    lateinit var analyticsService: AnalyticsService

    init {
        // Fires during the base onCreate inside initComponent, before onCreate uses the @Inject
        // fields below.
        addOnContextAvailableListener(ActivityMemberInjector(this, 17))
    }

    @Inject
    lateinit var errorDialogHandler: ScreenTracker

    @Inject
    lateinit var uiEventHandler: SettingsObserver

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent(savedInstanceState)
        installCrashHandler()
        setContent {
            // Back navigation in the content finishes this activity directly through the
            // onBackPressed lambda.
            CityRegionsScreenContent(
                viewModel=viewModel,
                errorDialogHandler=errorDialogHandler,
                uiEventHandler=uiEventHandler,
                onBackPressed={this.finish()},
            )
        }
        errorDialogHandler.observeActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the holder after the base teardown; skipped when initComponent never set it.
        handle?.clear()
    }


    /**
     * Double-checked locking on a volatile field. Concurrent first callers still share a single
     * ActivityComponentManager.
     */
    fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    fun initComponent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val handle = componentManager().getSavedStateHandleHolder()
        // Stored so onDestroy clears the same holder.
        this.handle = handle
        // Hands the creation extras to the holder only when it asks for them
        if (handle.isInvalid()) {
            handle.setExtras(defaultViewModelCreationExtras)
        }
    }

    companion object
}
