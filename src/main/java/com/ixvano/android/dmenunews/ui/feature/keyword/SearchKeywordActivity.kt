/*
 * Hosts the keyword-search Compose screen and sets up its own Hilt injection.
 * ActivityMemberInjector is registered in the constructor as a context-available listener, which
 * fires inside super.onCreate. That call happens in initialize, so onCreate reads the lateinit
 * services only after it. A lazily created component manager supplies the saved-state holder,
 * cleared in onDestroy, and the view-model factory.
 */
package com.ixvano.android.dmenunews.ui.feature.keyword

import app.keyword.ui.SearchKeywordViewModel
import android.os.Bundle
import androidx.activity.viewModels
import app.crash.installCrashHandler
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.analytics.ErrorDialogHandler
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.activity.compose.setContent
import app.ui.usertab.ActivityMemberInjector
import app.keyword.ui.SearchKeywordScreen
import app.analytics2.AnalyticsService
import androidx.activity.ComponentActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.settings4.SettingsObserver
import androidx.lifecycle.ViewModelProvider

class SearchKeywordActivity : ComponentActivity, GeneratedComponentManager<Any> {
    private val viewModel: SearchKeywordViewModel by viewModels()

    lateinit var errorDialogHandler: ErrorDialogHandler
    lateinit var analyticsService: AnalyticsService
    lateinit var configRepository: SettingsObserver
    var injected = false

    constructor() {
        // Register the injection listener before the onCreate() method, so that we inject
        // the dependencies in the first callback in the onCreate() chain.
        addOnContextAvailableListener(
            ActivityMemberInjector(this, 2)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        delegate?.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must stay first: super.onCreate inside it fires the injection listener and prepares the
        // saved-state holder before the view model or the services are used.
        initialize(savedInstanceState)
        installCrashHandler()
        setContent {
            SearchKeywordScreen(
                activity = this@SearchKeywordActivity,
                viewModel = viewModel,
                eventLogger = analyticsService,
                configurationRepository = configRepository
            )
        }
        // Attached after the content is set, again on each recreation.
        errorDialogHandler.attachActivity(this@SearchKeywordActivity)
    }

    var delegate: SavedStateHandleHolder? = null

    /**
     * Volatile for the double-checked creation in getActivityComponentManager.
     */
    @Volatile
    var manager: ActivityComponentManager? = null

    fun initialize(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        delegate = getActivityComponentManager().getSavedStateHandleHolder()
        // An invalid holder receives this activity's default view-model creation extras.
        if (delegate!!.isInvalid()) {
            delegate!!.setExtras(defaultViewModelCreationExtras)
        }
    }

    fun getActivityComponentManager(): ActivityComponentManager {
        if (manager == null) {
            // Created only once, even when called from several threads.
            synchronized(componentLock) {
                if (manager == null) {
                    manager = ActivityComponentManager(this)
                }
            }
        }

        return manager!!
    }

    /**
     * Implementation of [GeneratedComponentManager.generatedComponent].
     */
    final override fun generatedComponent(): Any {
        return getActivityComponentManager().generatedComponent()
    }

    /**
     * Set while the object is constructed, before any lifecycle call can take the lock.
     */
    val componentLock = Any()

    /**
     * SearchKeywordViewModel comes from this factory, which wraps the default factory with Hilt's
     * activity factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    companion object
}
