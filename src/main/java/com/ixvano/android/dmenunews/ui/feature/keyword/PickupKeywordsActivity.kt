/*
 * Hosts the keyword-picking Compose screen and sets up its own Hilt injection. The constructor
 * registers ActivityMemberInjector as a context-available listener, which ComponentActivity calls
 * inside super.onCreate. initialize therefore has to run before any lateinit field is read. The
 * component manager is created lazily once and supplies both the saved-state holder and the
 * view-model factory; onDestroy clears that holder.
 */
package com.ixvano.android.dmenunews.ui.feature.keyword

import android.os.Bundle
import androidx.activity.viewModels
import app.crash.installCrashHandler
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.analytics.ErrorDialogHandler
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.activity.compose.setContent
import app.ui.usertab.ActivityMemberInjector
import app.keyword.ui.PickupKeywordsScreen
import app.keyword.ui.PickupKeywordsViewModel
import app.analytics2.AnalyticsService
import androidx.activity.ComponentActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.settings4.SettingsObserver
import androidx.lifecycle.ViewModelProvider

class PickupKeywordsActivity : ComponentActivity, GeneratedComponentManager<Any> {
    private val viewModel: PickupKeywordsViewModel by viewModels()

    lateinit var errorDialogHandler: ErrorDialogHandler
    lateinit var analyticsService: AnalyticsService
    lateinit var configRepository: SettingsObserver
    var injected = false

    constructor() {
        // Register the injection listener before the onCreate() method, so that we inject
        // the dependencies in the first callback in the onCreate() chain.
        addOnContextAvailableListener(
            ActivityMemberInjector(this, 1)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        delegate?.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // initialize comes first because it calls super.onCreate, firing the injection listener,
        // and it sets up the saved-state holder before the view model can be created.
        initialize(savedInstanceState)
        installCrashHandler()
        setContent {
            PickupKeywordsScreen(
                activity = this@PickupKeywordsActivity,
                viewModel = viewModel,
                eventLogger = analyticsService,
                configurationRepository = configRepository
            )
        }
        // Runs after setContent on every onCreate, including recreation after a configuration
        // change.
        errorDialogHandler.attachActivity(this@PickupKeywordsActivity)
    }

    var delegate: SavedStateHandleHolder? = null

    /**
     * Volatile, so that the outer null check in getActivityComponentManager sees a manager that
     * another thread published under the lock.
     */
    @Volatile
    var manager: ActivityComponentManager? = null

    fun initialize(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This call creates the component manager on first use; the holder is cleared again in
        // onDestroy.
        delegate = getActivityComponentManager().getSavedStateHandleHolder()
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
     * Initialized during construction, before onCreate can reach getActivityComponentManager.
     */
    val componentLock = Any()

    /**
     * viewModels() builds PickupKeywordsViewModel through this factory, which wraps the default
     * factory with Hilt's activity factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    companion object
}
