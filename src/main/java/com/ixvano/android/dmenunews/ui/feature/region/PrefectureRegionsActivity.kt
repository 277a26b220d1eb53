/*
 * Shows the prefecture region list through PrefectureRegionsContent, giving it a
 * PrefectureRegionViewModel and the injected analytics and SettingsObserver. onCreate first runs
 * initComponent, whose base onCreate fires the listener added in init, then installs the crash
 * handler and sets the content; it takes no ScreenTracker and calls no observeActivity. The
 * component manager is built once under lock and shared by generatedComponent and initComponent,
 * whose SavedStateHandleHolder onDestroy clears.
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
import app.region3.PrefectureRegionViewModel
import app.region3.PrefectureRegionsContent
import app.settings4.SettingsObserver
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

class PrefectureRegionsActivity : ComponentActivity(), GeneratedComponentManager<Any> {

    var handle: SavedStateHandleHolder? = null

    @Volatile
    var componentManager: ActivityComponentManager? = null

    val lock = Any()

    var injected = false

    /**
     * Internal so code in the same module can reach it; built lazily through
     * defaultViewModelProviderFactory on first read.
     */
    internal val viewModel by viewModels<PrefectureRegionViewModel>()

    @Inject
    lateinit var analyticsService: AnalyticsService

    init {
        // Fires during the base onCreate in initComponent, before setContent reads
        // analyticsService and uiEventHandler.
        addOnContextAvailableListener(ActivityMemberInjector(this, 19))
    }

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
            PrefectureRegionsContent(
                viewModel = viewModel,
                analyticsService = analyticsService,
                uiEventHandler = uiEventHandler,
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null only if initComponent did not run; otherwise the holder it stored is cleared.
        handle?.clear()
    }


    /**
     * Double-checked locking. Concurrent first callers end up with one ActivityComponentManager.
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
        // Kept so onDestroy can clear it.
        this.handle = handle
        // Hands the creation extras to the holder only when it asks for them
        if (handle.isInvalid()) {
            handle.setExtras(defaultViewModelCreationExtras)
        }
    }

    companion object
}
