/*
 * Hosts the area-regions Compose screen as a Hilt activity with its own component plumbing. A
 * context-available listener, registered at construction, injects the fields while initInjection
 * runs super.onCreate. As a result, the fields are set before installCrashHandler and setContent
 * run. initInjection also keeps the SavedStateHandleHolder and gives it creation extras when it is
 * invalid, and onDestroy clears it.
 */
package com.ixvano.android.dmenunews.ui.feature.media

import app.ui.media.MediaAreaRegionsActivityInjector
import androidx.activity.compose.setContent
import app.analytics2.AnalyticsService
import android.os.Bundle
import androidx.activity.viewModels
import androidx.activity.ComponentActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import app.crash.installCrashHandler
import dagger.hilt.android.internal.managers.ActivityComponentManager
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider
import app.media.ui.MediaCategoryViewModel
import app.settings4.SettingsObserver
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

class AreaRegionsActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    @Inject
    lateinit var analyticsTracker: AnalyticsService

    @Inject
    lateinit var sessionStore: SettingsObserver

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come first, because super.onCreate runs only inside it and injection happens
        // there.
        initInjection(savedInstanceState)
        installCrashHandler()
        setContent {
            AreaRegionsContent()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drop the retained creation extras
        binding?.clear()
    }

    /**
     * This is the holder stored by initInjection. It is null until onCreate, hence the safe call
     * in onDestroy.
     */
    var binding: SavedStateHandleHolder? = null

    override fun generatedComponent(): Any {
        return getActivityComponentManager().generatedComponent()
    }

    /**
     * Wraps the default factory with Hilt's, so viewModels resolves MediaCategoryViewModel through
     * the activity component.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    @Volatile
    var componentManager: ActivityComponentManager? = null

    val viewModel by viewModels <MediaCategoryViewModel> ()

    val componentLock = Any()

    var injected = false

    init {
        // The listener is registered in the constructor, so it is in place before onCreate
        // dispatches it. The flag limits injection to one run per instance.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as MediaAreaRegionsActivityInjector).injectAreaRegionsActivity(this)
            }
        }
    }

    fun getActivityComponentManager(): ActivityComponentManager {
        // Double-checked locking. The volatile read skips the lock once set, and the lock keeps a
        // single ActivityComponentManager per activity.
        if (componentManager == null) {
            synchronized(
                componentLock,
            ) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    fun initInjection(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = getActivityComponentManager().getSavedStateHandleHolder()
        binding = holder
        // Only an invalid holder receives the default creation extras, which view models that need
        // a SavedStateHandle are built from.
        if (holder.isInvalid()) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }
}
