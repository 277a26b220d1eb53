/*
 * Shows the licenses Compose screen and sets up its own Hilt injection. The constructor's
 * ActivityMemberInjector listener fires inside super.onCreate, called from initialize, so the
 * services are read only after that. The close action finishes the activity. A lazily created
 * component manager supplies the saved-state holder, cleared on destroy, and the view-model
 * factory.
 */
package com.ixvano.android.dmenunews.ui.feature.license

import android.os.Bundle
import androidx.activity.viewModels
import app.crash.installCrashHandler
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.activity.compose.setContent
import app.ui.usertab.ActivityMemberInjector
import app.analytics2.AnalyticsService
import androidx.activity.ComponentActivity
import app.license.ui.LicensesScreen
import app.license.ui.LicensesViewModel
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.settings4.SettingsObserver
import androidx.lifecycle.ViewModelProvider

class LicenseActivity : ComponentActivity, GeneratedComponentManager<Any> {
    private val viewModel: LicensesViewModel by viewModels()

    lateinit var analyticsService: AnalyticsService
    lateinit var configRepository: SettingsObserver

    var injected = false

    constructor() {
        // Register the injection listener before the onCreate() method, so that we inject
        // the dependencies in the first callback in the onCreate() chain.
        addOnContextAvailableListener(
            ActivityMemberInjector(this, 5)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        delegate?.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before the services are passed to LicensesScreen, since super.onCreate inside it
        // fires the injection listener.
        initialize(savedInstanceState)
        installCrashHandler()
        setContent {
            LicensesScreen(
                viewModel = viewModel,
                eventLogger = analyticsService,
                onCloseClick = ::finish,
                configurationRepository = configRepository
            )
        }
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
        // An invalid holder receives the default view-model creation extras.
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
     * Set during construction, before onCreate can reach the lock.
     */
    val componentLock = Any()

    /**
     * LicensesViewModel is created through this factory, which wraps the default factory with
     * Hilt's activity factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    companion object
}
